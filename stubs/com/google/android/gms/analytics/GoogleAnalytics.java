package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics' entry point, which is not part of this build: one instance per
 * process, handing out trackers that log and keep the hits sent to them (see Tracker).
 */
public class GoogleAnalytics {
    private static GoogleAnalytics mInstance;

    private final Context mContext;

    private GoogleAnalytics(Context context) {
        mContext = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new GoogleAnalytics(context.getApplicationContext());
        }
        return mInstance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId, mContext.getPackageName());
    }
}
