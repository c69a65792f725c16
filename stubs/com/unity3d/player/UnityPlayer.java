package com.unity3d.player;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Unity's player: the game engine is not part of this build. UnitySendMessage logs each
 * message and keeps it, in order, so that the example and the tests can read what the game received.
 */
public class UnityPlayer {
    private static final List<String[]> mMessages = new ArrayList<String[]>();

    public static synchronized void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
        mMessages.add(new String[]{gameObject, method, message});
    }

    /** Every message received so far, as {object, method, message}. */
    public static synchronized List<String[]> GetMessages() {
        return new ArrayList<String[]>(mMessages);
    }

    public static synchronized void ClearMessages() {
        mMessages.clear();
    }
}
