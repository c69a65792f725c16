package com.google.android.gms.ads.reward;

/**
 * Stand-in for AdMob's RewardedVideoAdListener (Google Mobile Ads is not served here): the events of
 * a rewarded video's load and play.
 */
public interface RewardedVideoAdListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoAdClosed();

    void onRewarded(RewardItem rewardItem);

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdFailedToLoad(int errorCode);
}
