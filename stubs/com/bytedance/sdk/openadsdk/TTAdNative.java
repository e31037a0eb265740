/*
 * Stand-in for the toutiao ad network (an ad service, not part of this project): loads answer on
 * the main thread, with an error for a null or empty code id, else with the ad; a video is cached
 * CACHE_TIME after it arrives.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdNative {

    public static final long CACHE_TIME = 500;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    private static void load(AdSlot slot, ErrorListener listener, Runnable onLoad) {
        post(() -> {
            if (slot.codeId == null || slot.codeId.isEmpty()) {
                listener.onError(40004, "code id is empty");
            } else {
                onLoad.run();
            }
        }, 0);
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
        load(slot, listener, () -> listener.onSplashAdLoad(new TTSplashAd(context)));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        load(slot, listener, () -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            post(listener::onRewardVideoCached, CACHE_TIME);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        load(slot, listener, () -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(slot));
            post(listener::onFullScreenVideoCached, CACHE_TIME);
        });
    }

    interface ErrorListener {
        void onError(int code, String message);
    }

    public interface SplashAdListener extends ErrorListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }
}
