/*
 * Stand-in for the toutiao ad network (an ad service, not part of this project): a rewarded video,
 * verified with the slot's reward once played to the end; showing it again is a video error.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public final class TTRewardVideoAd extends TTVideoAd {

    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        super(slot);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (!play(activity, listener)) {
            listener.onVideoError();
        }
    }

    @Override
    void onComplete() {
        listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName);
    }

    public interface RewardAdInteractionListener extends Listener {
        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
    }
}
