package com.android.client;

/**
 * Callbacks of one ad adapter, implemented by the adapter's caller.
 */
public interface AdListener {

    void onAdLoadSuccess();

    void onAdLoadFails(String message);

    void onAdShow();

    void onAdClicked();

    void onAdClosed();

    void onAdShowFails();

    void onAdReward(boolean rewarded);
}
