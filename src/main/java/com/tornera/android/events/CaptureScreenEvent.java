/*
 * Event passing one Activity reference, stored as given, to its receiver.
 */
package com.tornera.android.events;

import android.app.Activity;

public class CaptureScreenEvent {
    public Activity activity;

    public CaptureScreenEvent(Activity activity) {
        this.activity = activity;
    }
}
