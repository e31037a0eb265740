/*
 * Wraps a TTAdSdk rewarded video in the BaseVideo lifecycle. load requests an ad for adId with a
 * fixed reward name and amount, the user id from AndroidSdk.getConfig(11), and the current
 * orientation. onRewardVideoAdLoad keeps the ad, while success is reported only from
 * onRewardVideoCached. show plays the ad on the current activity and starts the base show-fail
 * timer. The result from onRewardVerify is held until onAdClose reports it and resets it for the
 * next show.
 */
package com.android.sdk.ads;

import android.content.Context;

import com.android.client.AdListener;
import com.android.client.AndroidSdk;
import com.android.common.SdkEnv;
import com.android.sdk.base.BaseVideo;
import com.android.sdk.utils.CommonUtil;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.json.JSONObject;

public class toutiaoVideo extends BaseVideo implements TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {

    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Set by onRewardVerify during a show and cleared in onAdClose, so a close without
     * verification reports false.
     */
    private boolean rewardVerified = false;

    @Override
    public void onCreate(Context context, String target, String group, String pos, JSONObject jsonObject, AdListener listener) {
        super.onCreate(context, target, group, pos, jsonObject, listener);
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(context.getApplicationContext());
    }

    @Override
    public boolean load() {
        // The SDK is only called when the base load allows it; a throw while building or sending
        // the request becomes a load failure and returns false.
        boolean ret = super.load();
        if (ret) {
            try {
                AdSlot adSlot = new AdSlot.Builder().setCodeId(adId)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920)
                        .setRewardName("金币") // 奖励的名称
                        .setRewardAmount(3) // 奖励的数量
                        // 透传用户的唯一id
                        .setUserID(AndroidSdk.getConfig(11))
                        .setMediaExtra("media_extra")
                        // 2: landscape, 1: portrait
                        .setOrientation(CommonUtil.isLandscape(context) ? 2 : 1)
                        .build();
                mTTAdNative.loadRewardVideoAd(adSlot, this);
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
        // The base show runs first; the ad plays only if it is loaded and an activity exists,
        // otherwise a show failure is reported at once.
        super.show();

        if (isAvailable()) {
            mttRewardVideoAd.showRewardVideoAd(SdkEnv.getActivity());
            startCheckShowFailTimer();
        }
        else {
            onAdShowFails();
        }
    }

    @Override
    public boolean isAvailable() {
        setIsAvailable(mttRewardVideoAd != null && SdkEnv.getActivity() != null);

        return super.isAvailable();
    }

    /**
     * ******************************* reward video callback ***************************************
     **/
    @Override
    public void onError(int code, String message) {
        onAdLoadFails(message);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // Load success is not reported here but in onRewardVideoCached, so isAvailable can already
        // be true before listeners hear of the load.
        mttRewardVideoAd = ad;

        mttRewardVideoAd.setRewardAdInteractionListener(this);
        mttRewardVideoAd.setShowDownLoadBar(true);
    }

    @Override
    public void onRewardVideoCached() {
        onAdLoadSuccess();
    }

    /**
     * ******************************** reward video interaction listener **************************
     **/
    @Override
    public void onAdVideoBarClick() {
        onAdClicked();
    }

    @Override
    public void onAdClose() {
        // The reward reported before close is what onRewardVerify said for this show.
        onAdReward(rewardVerified);
        rewardVerified = false;
        // The reward result is reported before the close, so listeners receive it first.
        onAdClosed();
    }

    @Override
    public void onVideoError() {
        // A playback error is reported as a show failure.
        onAdShowFails();
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        // Only the flag is kept; the reward amount and name from the SDK are ignored.
        rewardVerified = rewardVerify;
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onVideoComplete() {
    }
}
