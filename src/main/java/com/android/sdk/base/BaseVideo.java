package com.android.sdk.base;

/**
 * Base of the rewarded adapters: a BaseAd that also reports the reward.
 */
public abstract class BaseVideo extends BaseAd {

    public void onAdReward(boolean rewarded) {
        listener.onAdReward(rewarded);
    }
}
