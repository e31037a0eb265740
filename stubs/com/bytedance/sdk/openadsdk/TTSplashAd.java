/*
 * Stand-in for the toutiao ad network (an ad service, not part of this project): a plain splash
 * view with a Skip button. It reports shown when attached to a window, a click on it, a skip, and
 * the time over SHOW_TIME after it shows.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

public final class TTSplashAd {

    public static final long SHOW_TIME = 5 * 1000;

    private final FrameLayout view;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        view = new FrameLayout(context);
        view.setBackgroundColor(0xFF283593);
        view.setOnClickListener(v -> listener.onAdClicked(v, 0));
        Runnable timeOver = () -> listener.onAdTimeOver();
        Button skip = new Button(context);
        skip.setText("Skip");
        skip.setOnClickListener(v -> {
            view.removeCallbacks(timeOver);
            listener.onAdSkip();
        });
        view.addView(skip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow(v, 0);
                v.postDelayed(timeOver, SHOW_TIME);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return view;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
