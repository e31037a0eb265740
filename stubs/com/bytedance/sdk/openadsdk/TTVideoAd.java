/*
 * Stand-in for the toutiao ad network (an ad service, not part of this project): the video that
 * both video ads play, once each, for PLAY_TIME, with a plain download bar when asked for one.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

abstract class TTVideoAd {

    public static final long PLAY_TIME = 3 * 1000;

    final AdSlot slot;
    private boolean showBar = false;
    private boolean played = false;

    TTVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setShowDownLoadBar(boolean show) {
        showBar = show;
    }

    /**
     * Plays the video on the activity and returns true, or false when it has played before.
     */
    boolean play(Activity activity, Listener listener) {
        if (played) {
            return false;
        }
        played = true;
        listener.onAdShow();
        TextView bar = new TextView(activity);
        if (showBar) {
            bar.setText("Download");
            bar.setGravity(Gravity.CENTER);
            bar.setTextColor(Color.WHITE);
            bar.setBackgroundColor(0xFF2E7D32);
            bar.setOnClickListener(v -> listener.onAdVideoBarClick());
            activity.addContentView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        TTAdNative.post(() -> {
            if (bar.getParent() != null) {
                ((ViewGroup) bar.getParent()).removeView(bar);
            }
            listener.onVideoComplete();
            onComplete();
            listener.onAdClose();
        }, PLAY_TIME);
        return true;
    }

    void onComplete() {
    }

    interface Listener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
