/*
 * Event carrying one string, reason, which is set once at construction.
 */
package com.tornera.android.events;

public class RequestCrossAdEvent {
    public String reason;

    public RequestCrossAdEvent(String reason) {
        this.reason = reason;
    }
}
