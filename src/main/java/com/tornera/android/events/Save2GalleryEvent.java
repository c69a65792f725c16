/*
 * Event pairing an Activity with a path string; both are stored exactly as passed in.
 */
package com.tornera.android.events;

import android.app.Activity;

public class Save2GalleryEvent {
    public Activity mActivity;
    public String path;

    public Save2GalleryEvent(Activity activity, String path) {
        mActivity = activity;
        this.path = path;
    }
}
