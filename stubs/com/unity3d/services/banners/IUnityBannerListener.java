/*
 * Stand-in for the Unity Ads network (an ad service, not part of this project): its banner listener.
 */
package com.unity3d.services.banners;

import android.view.View;

public interface IUnityBannerListener {

    void onUnityBannerLoaded(String placementId, View view);

    void onUnityBannerClick(String placementId);

    void onUnityBannerError(String placementId, String message);
}
