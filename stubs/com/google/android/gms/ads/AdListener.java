package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdListener (Google Mobile Ads is not served here): the ad events an ad view
 * reports, each doing nothing unless overridden.
 */
public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
