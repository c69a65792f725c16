package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for AdMob's NativeExpressAdView (Google Mobile Ads is not served here): loads and shows
 * like the AdView stand-in.
 */
public class NativeExpressAdView extends AdView {
    public NativeExpressAdView(Context context) {
        super(context);
    }
}
