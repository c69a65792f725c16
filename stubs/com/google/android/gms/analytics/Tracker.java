package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Analytics' tracker, which is not part of this build. Nothing leaves the
 * device: each hit sent is completed with the tracker's own fields (tracking id, app, current
 * screen), logged and kept, so that the tests can read it.
 */
public class Tracker {
    private final Map<String, String> mFields = new HashMap<String, String>();
    private final List<Map<String, String>> mHits = new ArrayList<Map<String, String>>();

    Tracker(String trackingId, String appId) {
        mFields.put("&tid", trackingId);
        mFields.put("&aid", appId);
    }

    public synchronized void setScreenName(String screenName) {
        mFields.put("&cd", screenName);
    }

    public synchronized void send(Map<String, String> hit) {
        Map<String, String> full = new HashMap<String, String>(mFields);
        full.putAll(hit);
        Log.i("Analytics", "hit " + full);
        mHits.add(full);
    }

    /** Every hit sent so far, in order. */
    public synchronized List<Map<String, String>> getHits() {
        return new ArrayList<Map<String, String>>(mHits);
    }
}
