/*
 * Singleton that forwards messages to the Unity runtime. UnitySendMessage switches to the given
 * activity's UI thread before calling UnityPlayer.UnitySendMessage.
 */
package com.tornera.android;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

public class UnityAndroidBridge extends UnityClassProguard {
	private static UnityAndroidBridge mInstance;
	public static UnityAndroidBridge GetInstance() {
		if(mInstance == null) {
			mInstance = new UnityAndroidBridge();
		}
		return mInstance;
	}
	
	private UnityAndroidBridge() {
		
	}

	// datas holds the target game object, method name and message
	public void UnitySendMessage(final Activity activity, final Object[] datas) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// datas needs at least three String entries, or the cast or index throws inside
				// the runnable.
				UnityPlayer.UnitySendMessage((String)datas[0], (String)datas[1], (String)datas[2]);
			}
	    });
	}
}
