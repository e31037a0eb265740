/*
 * Stand-in for the Unity Ads network (an ad service, not part of this project): its ads listener.
 */
package com.unity3d.ads;

public interface IUnityAdsListener {

    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);
}
