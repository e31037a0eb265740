/*
 * Adapts a TTAdSdk splash ad to the BaseSplash lifecycle. onCreate obtains a TTAdNative, and load
 * requests a splash for adId with this object as the listener. The SDK callbacks are translated
 * into the base class's onAdLoadSuccess, onAdLoadFails, onAdShow, onAdClicked and onAdClosed. The
 * splash view goes straight into the base container on load, and availability needs both a loaded
 * ad and a current activity.
 */
package com.android.sdk.ads;

import android.content.Context;
import android.view.View;

import com.android.client.AdListener;
import com.android.common.SdkEnv;
import com.android.sdk.base.BaseSplash;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import org.json.JSONObject;

public class toutiaoSplash extends BaseSplash implements TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {

    private TTAdNative mTTAdNative;
    private TTSplashAd mttSplashAd;

    @Override
    public void onCreate(Context context, String target, String group, String pos, JSONObject jsonObject, AdListener listener) {
        super.onCreate(context, target, group, pos, jsonObject, listener);

        // Asks the SDK to request permissions if needed, then builds the loader from the
        // application context rather than the passed context.
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        ttAdManager.requestPermissionIfNecessary(context);
        mTTAdNative = ttAdManager.createAdNative(context.getApplicationContext());
    }

    @Override
    public boolean load() {
        // The base load decides whether a request may start. The SDK is only called then, and
        // anything thrown while requesting is reported as a load failure and returns false.
        boolean ret = super.load();
        if (ret) {
            try {
                // Requests a 1080x1920 image with deep links allowed; the answer arrives later in
                // onError or onSplashAdLoad.
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(adId)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920)
                        .build();
                mTTAdNative.loadSplashAd(adSlot, this);
            } catch (Exception | Error e) {
                e.printStackTrace();
                onAdLoadFails(e.getLocalizedMessage());
                return false;
            }
        }

        return ret;
    }

    @Override
    public boolean isAvailable() {
        // Recomputed on every call: a null ad or no current activity makes the splash unavailable.
        setIsAvailable(mttSplashAd != null && SdkEnv.getActivity() != null);

        return super.isAvailable();
    }

    /**
     * ********************* splash callback ****************************
     **/
    @Override
    public void onError(int code, String message) {
        onAdLoadFails(message);
    }

    @Override
    public void onTimeout() {
        // A load timeout is reported as a close, not as a load failure.
        onAdClosed();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        mttSplashAd = ad;

        mttSplashAd.setSplashInteractionListener(this);
        // The view is attached before onAdLoadSuccess notifies listeners, so the container already
        // holds it by then.
        container.addView(mttSplashAd.getSplashView());
        onAdLoadSuccess();
    }

    /**
     * ********************* splash interaction listener ****************************
     **/
    @Override
    public void onAdClicked(View view, int type) {
        onAdClicked();
    }

    @Override
    public void onAdShow(View view, int type) {
        onAdShow();
    }

    @Override
    public void onAdSkip() {
        // Skipping and the countdown ending in onAdTimeOver both end in onAdClosed.
        onAdClosed();
    }

    @Override
    public void onAdTimeOver() {
        onAdClosed();
    }
}
