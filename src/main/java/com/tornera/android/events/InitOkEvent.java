/*
 * Event with no fields; its type alone is the whole message.
 */
package com.tornera.android.events;

public class InitOkEvent {
}
