package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for Unity's player activity: a plain Activity, since the engine's view is not part of this build.
 */
public class UnityPlayerActivity extends Activity {
}
