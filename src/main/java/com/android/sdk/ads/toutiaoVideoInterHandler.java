/*
 * Drives a TTAdSdk full-screen video as a BaseAd interstitial. onCreate builds the loader, and
 * load requests an ad for adId in the current orientation. onFullScreenVideoAdLoad stores the ad,
 * and onFullScreenVideoCached reports success. show plays it on the current activity and starts
 * the base show-fail timer, or reports a show failure when there is no ad or no activity. A close
 * maps to onAdClosed, and the completion and skip callbacks do nothing.
 */
package com.android.sdk.ads;

import android.content.Context;

import com.android.client.AdListener;
import com.android.common.SdkEnv;
import com.android.sdk.base.BaseAd;
import com.android.sdk.utils.CommonUtil;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.json.JSONObject;

public class toutiaoVideoInterHandler extends BaseAd implements TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    private TTAdNative mTTAdNative;
    private TTFullScreenVideoAd mttFullVideoAd;


    @Override
    public void onCreate(Context context, String target, String group, String pos, JSONObject jsonObject, AdListener listener) {
        super.onCreate(context, target, group, pos, jsonObject, listener);

        mTTAdNative = TTAdSdk.getAdManager().createAdNative(context.getApplicationContext());
    }

    @Override
    public boolean load() {
        // The request starts only when the base load allows it; a throw during the request is
        // reported as a load failure and load returns false.
        boolean ret = super.load();

        if (ret) {
            try {
                AdSlot adSlot = new AdSlot.Builder().setCodeId(adId)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920)
                        // 2: landscape, 1: portrait
                        .setOrientation(CommonUtil.isLandscape(context) ? 2 : 1)
                        .build();
                mTTAdNative.loadFullScreenVideoAd(adSlot, this);
            } catch (Exception | Error e) {
                e.printStackTrace();
                onAdLoadFails(e.getLocalizedMessage());
                return false;
            }
        }

        return ret;
    }

    @Override
    public void show() {
        super.show();

        // Requires a stored ad and a current activity, both checked through isAvailable; otherwise
        // the failure path runs at once.
        if (isAvailable()) {
            mttFullVideoAd.showFullScreenVideoAd(SdkEnv.getActivity());
            startCheckShowFailTimer();
        }
        else {
            onAdShowFails();
        }
    }

    @Override
    public boolean isAvailable() {
        // Recomputed on every call from the stored ad and the current activity.
        setIsAvailable(mttFullVideoAd != null && SdkEnv.getActivity() != null);

        return super.isAvailable();
    }


    /**********************************  video(inter) callback *****************************************/
    @Override
    public void onError(int code, String message) {
        onAdLoadFails(message);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // The ad is kept here, but success waits for onFullScreenVideoCached, so isAvailable may
        // turn true before listeners are told.
        mttFullVideoAd = ad;

        mttFullVideoAd.setFullScreenVideoAdInteractionListener(this);
        mttFullVideoAd.setShowDownLoadBar(true);
    }

    @Override
    public void onFullScreenVideoCached() {
        onAdLoadSuccess();
    }

    /**
     * ******************************************** video(inter) interaction listener ***************************
     **/
    @Override
    public void onAdVideoBarClick() {
        onAdClicked();
    }

    @Override
    public void onAdClose() {
        // No completion state is kept, so a close is reported the same way whether the video ended
        // or was skipped.
        onAdClosed();
    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onSkippedVideo() {

    }
}
