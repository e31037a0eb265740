/*
 * Stand-in for the Unity Ads network (an ad service, not part of this project): a banner load
 * answers on the main thread with a plain banner view, or an error for an empty placement.
 */
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class UnityBanners {

    private static IUnityBannerListener listener;

    public static void setBannerListener(IUnityBannerListener bannerListener) {
        listener = bannerListener;
    }

    public static void loadBanner(Activity activity, String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onUnityBannerError(placementId, "No fill for placement " + placementId);
                return;
            }
            TextView view = new TextView(activity);
            view.setText("Ad");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(0xFF1565C0);
            view.setOnClickListener(v -> listener.onUnityBannerClick(placementId));
            listener.onUnityBannerLoaded(placementId, view);
        });
    }
}
