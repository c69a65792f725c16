/*
 * Event carrying one flag, isShow, which is set once at construction.
 */
package com.tornera.android.events;

public class ProgressEvent {
    public boolean isShow;

    public ProgressEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
