/*
 * Keeps one static Google Analytics tracker, built by Init from a property id, and sends
 * screen-view or category/action event hits through it.
 */
package com.tornera.android.analytics;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Sends screen views and events to the config's analytics property. Until Init has run with an id,
 * tracking does nothing.
 */
public class AnalyticsHelper {
    private static Tracker mTracker;

    public static void Init(Activity activity, String id) {
        // A null, empty or whitespace-only id also clears any tracker from an earlier Init, so
        // tracking stops.
        if (id == null || id.trim().equals("")) {
            mTracker = null;
            return;
        }
        mTracker = GoogleAnalytics.getInstance(activity).newTracker(id);
    }

    public static void Track(String screen) {
        if (mTracker != null) {
            // The screen name stays set on the tracker and is sent with later hits too, including
            // events from the other Track.
            mTracker.setScreenName(screen);
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    public static void Track(String category, String action) {
        if (mTracker != null) {
            mTracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).build());
        }
    }
}
