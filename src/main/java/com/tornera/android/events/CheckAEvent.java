/*
 * Event passing one Activity reference, stored as given, to its receiver.
 */
package com.tornera.android.events;

import android.app.Activity;

public class CheckAEvent {
    public Activity mActivity;

    public CheckAEvent(Activity activity) {
        mActivity = activity;
    }
}
