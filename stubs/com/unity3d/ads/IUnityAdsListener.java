package com.unity3d.ads;

/**
 * Stand-in for Unity Ads' listener (the Unity Ads SDK is not served here): readiness, start, finish
 * and errors of the ads that UnityAds shows.
 */
public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
