package com.android.sdk.base;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.common.SdkEnv;

/**
 * Base of the banner adapters: holds the banner view that the network hands in, and show() puts it
 * at the bottom of the current activity.
 */
public abstract class BaseBanner extends BaseAd {

    protected View bannerView;

    public void setBannerView(View view) {
        bannerView = view;
    }

    @Override
    public void show() {
        super.show();

        Activity activity = SdkEnv.getActivity();
        if (activity != null && bannerView != null) {
            activity.addContentView(bannerView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            onAdShow();
        } else {
            onAdShowFails();
        }
    }
}
