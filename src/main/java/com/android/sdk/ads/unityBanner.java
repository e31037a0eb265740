/*
 * Loads Unity Ads banners through the BaseBanner lifecycle. onCreate defaults the placement id to
 * "banner" and registers this object with unityListener under that id. load needs a current
 * activity and an initialized UnityAds; it then starts the banner load and schedules a failure
 * report 10 seconds later.
 */
package com.android.sdk.ads;

import android.app.Activity;
import android.content.Context;

import com.android.client.AdListener;
import com.android.common.SdkEnv;
import com.android.sdk.base.BaseBanner;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.UnityBanners;

import org.json.JSONObject;

public class unityBanner extends BaseBanner {
    /**
     * Set to true once a banner load request has been issued.
     */
    private boolean hasLoaded = false;

    @Override
    public void onCreate(Context context, String target, String group, String pos, JSONObject jsonObject, AdListener listener) {
        super.onCreate(context, target, group, pos, jsonObject, listener);
        // A missing configured id falls back to "banner", and registration uses that final id.
        if (adId == null)
            adId = "banner";

        unityListener.listener().setBanner(adId, this);
    }

    @Override
    public boolean load() {
        boolean ret = super.load();

        if (ret) {
            try {
                Activity activity = SdkEnv.getActivity();
                if (activity == null) {
                    onAdLoadFails("No Activity!");
                    return false;
                }

                // When UnityAds is not initialized, no request is made and no failure is reported,
                // yet load still returns the base result.
                if (UnityAds.isInitialized()) {
                    hasLoaded = true;
                    UnityBanners.loadBanner(activity, adId);
                    // Fires onAdLoadFails("timeout!") after 10 * 1000 = 10 000 ms; it is posted
                    // with no handle kept to cancel it.
                    SdkEnv.postDelay(new Runnable() {
                        @Override
                        public void run() {
                            onAdLoadFails("timeout!");
                        }
                    }, 10 * 1000);
                }
            } catch (Exception | Error e) {
                e.printStackTrace();
                onAdLoadFails(e.getLocalizedMessage());
                return false;
            }
        }

        return ret;
    }
}
