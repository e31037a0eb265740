/*
 * Shows Unity Ads rewarded placements through the BaseVideo lifecycle. The placement id defaults
 * to "rewardedVideo", and this object registers with unityListener under it. Availability is read
 * from UnityAds.isReady at every check. show plays the placement on the current activity, and any
 * show failure also finishes an open Unity ad activity.
 */
package com.android.sdk.ads;

import android.app.Activity;
import android.content.Context;

import com.android.client.AdListener;
import com.android.common.SdkEnv;
import com.android.sdk.base.BaseVideo;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.api.AdUnit;

import org.json.JSONObject;

public class unityVideo extends BaseVideo {

    @Override
    public void onCreate(Context context, String target, String group, String pos, JSONObject jsonObject, AdListener listener) {
        super.onCreate(context, target, group, pos, jsonObject, listener);
        // A missing configured id falls back to "rewardedVideo" before registration.
        if (adId == null)
            adId = "rewardedVideo";

        unityListener.listener().setAd(adId, this);
    }


    @Override
    public void show() {
        super.show();

        Activity activity = SdkEnv.getActivity();
        // Needs both a ready placement and a current activity; otherwise the failure is reported
        // at once.
        if (isAvailable() && activity != null) {
            UnityAds.show(activity, adId);
            startCheckShowFailTimer();
        } else
            onAdShowFails();
    }

    @Override
    public void onAdShowFails() {
        super.onAdShowFails();

        // Finishes the Unity ad activity if one is still open, so a failed show does not leave it
        // on screen.
        Activity unityActivity = AdUnit.getAdUnitActivity();
        if (unityActivity != null)
            unityActivity.finish();
    }

    @Override
    public boolean isAvailable() {
        // Recomputed on each call from Unity's readiness for this placement.
        setIsAvailable(adId != null && UnityAds.isReady(adId));
        return super.isAvailable();
    }
}
