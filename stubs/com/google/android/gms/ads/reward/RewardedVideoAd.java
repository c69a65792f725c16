package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for AdMob's RewardedVideoAd (Google Mobile Ads is not served here). A load for a
 * non-empty ad unit id fills on the main looper (else it fails); show() plays a filled video
 * through on the main looper (opened, started, rewarded, closed) and uses it up, so the next
 * show needs a new load.
 */
public class RewardedVideoAd {
    private RewardedVideoAdListener mListener;
    private String mLoadedUnitId;

    public RewardedVideoAd() {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        mListener = listener;
    }

    public void loadAd(final String adUnitId, AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId != null && !adUnitId.trim().isEmpty()) {
                    mLoadedUnitId = adUnitId;
                    if (mListener != null) {
                        mListener.onRewardedVideoAdLoaded();
                    }
                } else if (mListener != null) {
                    mListener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }

    public boolean isLoaded() {
        return mLoadedUnitId != null;
    }

    public void show() {
        if (mLoadedUnitId == null) {
            return;
        }
        final RewardItem reward = new RewardItem();
        mLoadedUnitId = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRewardedVideoAdOpened();
                    mListener.onRewardedVideoStarted();
                    mListener.onRewarded(reward);
                    mListener.onRewardedVideoAdClosed();
                }
            }
        });
    }
}
