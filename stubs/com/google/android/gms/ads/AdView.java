package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for AdMob's banner AdView (Google Mobile Ads is not served here): a View of the ad
 * size's dimensions. A load with a size and an ad unit id set fills on the main looper, and the
 * filled view draws a plain placeholder; a load without them fills nothing.
 */
public class AdView extends View {
    private AdSize mAdSize;
    private String mAdUnitId;
    private boolean mLoaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
        requestLayout();
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mLoaded = mAdSize != null && mAdUnitId != null && !mAdUnitId.trim().isEmpty();
                invalidate();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mAdSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(mAdSize.widthInPixels(getContext()), widthMeasureSpec),
                resolveSize(mAdSize.heightInPixels(getContext()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLoaded) {
            canvas.drawColor(0xFFDDDDDD);
        }
    }
}
