/*
 * Routes Unity Ads callbacks to adapters by placement id. Building the single instance sets it as
 * both Unity's ad listener and its banner listener, so the first call to listener() is what
 * connects the callbacks. Adapters register through setAd or setBanner, and each callback looks up
 * its placement and calls the matching BaseAd method. Ad and banner placements are kept in
 * separate maps.
 */
package com.android.sdk.ads;

import android.view.View;

import com.android.sdk.base.BaseAd;
import com.android.sdk.base.BaseBanner;
import com.android.sdk.base.BaseVideo;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;

import java.util.HashMap;
import java.util.Map;

/**
 * The one Unity listener: it registers itself with Unity when made and routes each callback to the
 * adapter registered under that placement.
 */
public final class unityListener implements IUnityAdsListener, IUnityBannerListener {

    private static final unityListener instance = new unityListener();

    /**
     * One adapter per placement: a later setAd or setBanner for the same id replaces the earlier
     * adapter.
     */
    private final Map<String, BaseAd> ads = new HashMap<>();
    private final Map<String, BaseBanner> banners = new HashMap<>();

    private unityListener() {
        UnityAds.setListener(this);
        UnityBanners.setBannerListener(this);
    }

    public static unityListener listener() {
        return instance;
    }

    public void setAd(String placementId, BaseAd ad) {
        ads.put(placementId, ad);
    }

    public void setBanner(String placementId, BaseBanner banner) {
        banners.put(placementId, banner);
    }

    @Override
    public void onUnityAdsReady(String placementId) {
        ads.get(placementId).onAdLoadSuccess();
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        ads.get(placementId).onAdShow();
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
        BaseAd ad = ads.get(placementId);
        // Only rewarded adapters get onAdReward. It is true just when Unity reports COMPLETED, and
        // it comes before onAdClosed so the caller learns of the reward before the close.
        if (ad instanceof BaseVideo)
            ((BaseVideo) ad).onAdReward(result == UnityAds.FinishState.COMPLETED);
        ad.onAdClosed();
    }

    @Override
    public void onUnityBannerLoaded(String placementId, View view) {
        BaseBanner banner = banners.get(placementId);
        // The view is stored before onAdLoadSuccess, so a show() run from within the success
        // callback already has a view to add.
        banner.setBannerView(view);
        banner.onAdLoadSuccess();
    }

    @Override
    public void onUnityBannerClick(String placementId) {
        banners.get(placementId).onAdClicked();
    }

    @Override
    public void onUnityBannerError(String placementId, String message) {
        banners.get(placementId).onAdLoadFails(message);
    }
}
