package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for AdMob's AdSize (Google Mobile Ads is not served here): an ad's width and height in
 * dp, which the stand-in ad views take as their size.
 */
public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int mWidth;
    private final int mHeight;

    public AdSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    int widthInPixels(Context context) {
        return Math.round(mWidth * context.getResources().getDisplayMetrics().density);
    }

    int heightInPixels(Context context) {
        return Math.round(mHeight * context.getResources().getDisplayMetrics().density);
    }
}
