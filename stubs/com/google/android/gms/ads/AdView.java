package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for AdMob's ad views (Google Mobile Ads is not served here): a View of the ad size's
 * dimensions. A load is in flight until it lands on the main looper: with a size and an ad unit id
 * set it fills (the view draws a plain placeholder) and the listener hears onAdLoaded, otherwise
 * onAdFailedToLoad. destroy() drops a load still in flight.
 */
public class AdView extends View {
    private AdSize mAdSize;
    private String mAdUnitId;
    private AdListener mAdListener;
    private boolean mLoading;
    private boolean mLoaded;
    private boolean mDestroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        // AdMob throws on a second size; this replaces it.
        mAdSize = adSize;
        requestLayout();
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void loadAd(AdRequest request) {
        mLoading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mDestroyed) {
                    return;
                }
                mLoading = false;
                // AdMob's loadAd throws without size or unit id; here the listener hears a
                // failure.
                mLoaded = mAdSize != null && mAdUnitId != null && !mAdUnitId.trim().isEmpty();
                invalidate();
                if (mAdListener != null) {
                    if (mLoaded) {
                        mAdListener.onAdLoaded();
                    } else {
                        mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                    }
                }
            }
        });
    }

    public void destroy() {
        mDestroyed = true;
        mLoading = false;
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
