/*
 * Forwards each lifecycle callback and activity result of Unity's player activity to the static
 * UnitySdkFacade, passing itself along.
 */
package com.tornera.android;

import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

/**
 * The launcher activity: Unity's player activity, forwarding its lifecycle to UnitySdkFacade.
 */
public class UnitySdkActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnitySdkFacade.onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        UnitySdkFacade.OnStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        UnitySdkFacade.OnStop(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UnitySdkFacade.OnPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UnitySdkFacade.OnResume(this);
    }

    @Override
    protected void onDestroy() {
        // Unlike the other callbacks, the facade runs here before the superclass, while the
        // activity has not yet been torn down.
        UnitySdkFacade.OnDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the facade only after the superclass has handled them, with the request
        // and result codes unchanged.
        UnitySdkFacade.OnActivityResult(this, requestCode, resultCode, data);
    }
}
