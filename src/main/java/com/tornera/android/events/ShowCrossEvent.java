/*
 * Event carrying one string, crossPoint, which is set once at construction.
 */
package com.tornera.android.events;

public class ShowCrossEvent {
    public String crossPoint;

    public ShowCrossEvent(String crossPoint) {
        this.crossPoint = crossPoint;
    }
}
