package com.google.android.gms.ads;

import android.os.Bundle;

/**
 * Stand-in for AdMob's AdRequest (Google Mobile Ads is not served here): what a load asks for,
 * built with its Builder. The stand-in ad views fill every request, so the test devices and
 * network extras it is given change nothing.
 */
public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
