/*
 * Stand-in for the Unity Ads network (an ad service, not part of this project): an initialised
 * network has every non-empty placement ready, and a show plays for PLAY_TIME, then finishes as
 * completed and makes the placement ready again.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {

    public enum FinishState { COMPLETED, SKIPPED }

    public static final long PLAY_TIME = 3 * 1000;

    private static boolean initialized = false;
    private static IUnityAdsListener listener;
    private static final Set<String> showing = new HashSet<>();

    public static void initialize(Activity activity, String gameId) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setListener(IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
    }

    public static boolean isReady(String placementId) {
        return initialized && placementId != null && !placementId.isEmpty() && !showing.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (!isReady(placementId)) {
            return;
        }
        showing.add(placementId);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onUnityAdsStart(placementId));
        handler.postDelayed(() -> {
            showing.remove(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            listener.onUnityAdsReady(placementId);
        }, PLAY_TIME);
    }
}
