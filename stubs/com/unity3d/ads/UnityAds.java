package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Unity Ads (the Unity Ads SDK is not served here). initialize with a non-empty game id
 * loads an ad for the default placement on the main looper, and isReady() is true from then on
 * until show() uses it up. A shown ad plays through on the main looper (start, finish COMPLETED),
 * then the next one loads. An empty game id loads nothing and reports an error.
 */
public class UnityAds {
    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
        INVALID_ARGUMENT, SHOW_ERROR
    }

    private static final String PLACEMENT = "rewardedVideo";

    private static IUnityAdsListener mListener;
    private static String mGameId;
    private static boolean mReady;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
        mListener = listener;
        mGameId = gameId;
        mReady = false;
        if (gameId == null || gameId.trim().isEmpty()) {
            post(new Runnable() {
                @Override
                public void run() {
                    mListener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "no game id");
                }
            });
            return;
        }
        load(gameId);
    }

    public static boolean isReady() {
        return mReady;
    }

    public static void show(Activity activity) {
        if (!mReady) {
            if (mListener != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "no ad ready");
                    }
                });
            }
            return;
        }
        mReady = false;
        final String gameId = mGameId;
        post(new Runnable() {
            @Override
            public void run() {
                mListener.onUnityAdsStart(PLACEMENT);
                // Always COMPLETED here, while the real SDK reports SKIPPED when the player skips
                // the ad.
                mListener.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
                load(gameId);
            }
        });
    }

    /** Fills the placement unless initialize was called again for another game id meanwhile. */
    private static void load(final String gameId) {
        post(new Runnable() {
            @Override
            public void run() {
                if (gameId.equals(mGameId)) {
                    mReady = true;
                    mListener.onUnityAdsReady(PLACEMENT);
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
