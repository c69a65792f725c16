package com.google.android.gms.ads.reward;

/**
 * Stand-in for AdMob's RewardItem (Google Mobile Ads is not served here): the reward a watched
 * video pays. Its type and amount are set with the ad unit on AdMob's side and nothing here reads
 * them, so it carries none.
 */
public class RewardItem {
    RewardItem() {
    }
}
