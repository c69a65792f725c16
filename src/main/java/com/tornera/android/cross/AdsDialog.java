/*
 * A dialog with no title, a transparent background and a dimmed backdrop, which plays an entrance
 * animation when its window is attached and an exit animation before it really closes. show(int)
 * picks a matching bounce-in and slide-out pair by side, and the bottom pair is the default. While
 * either animation runs, touches and the back key are swallowed, so quick taps can't interrupt it.
 * Content has to be set through setContentView(int), which keeps the inflated root in realView as
 * the target of both animations.
 */
package com.tornera.android.cross;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tornera.android.animation.BaseAnimatorSet;
import com.tornera.android.animation.BounceEnter.BounceBottomEnter;
import com.tornera.android.animation.BounceEnter.BounceLeftEnter;
import com.tornera.android.animation.BounceEnter.BounceRightEnter;
import com.tornera.android.animation.BounceEnter.BounceTopEnter;
import com.tornera.android.animation.SlideExit.SlideBottomExit;
import com.tornera.android.animation.SlideExit.SlideLeftExit;
import com.tornera.android.animation.SlideExit.SlideRightExit;
import com.tornera.android.animation.SlideExit.SlideTopExit;
import com.nineoldandroids.animation.Animator;

public class AdsDialog extends Dialog {
    protected Context context;
    /**
     * The current enter and exit pair, replaced by show(int) and played by onAttachedToWindow and
     * dismiss.
     */
    BaseAnimatorSet showAnim, dismissAnim;
    public final static int FROM_TOP = 0;
    public final static int FROM_BOTTOM = 1;
    public final static int FROM_LEFT = 2;
    public final static int FROM_RIGHT = 3;

    @Override
    public void show() {
        super.show();
    }

    /**
     * A value outside 0 to 3 keeps the previous pair, so such a call acts like plain show().
     */
    public void show(int direct) {
        switch (direct) {
            case FROM_TOP:
                showAnim = new BounceTopEnter();
                dismissAnim = new SlideTopExit();
                break;
            case FROM_BOTTOM:
                showAnim = new BounceBottomEnter();
                dismissAnim = new SlideBottomExit();
                break;
            case FROM_LEFT:
                showAnim = new BounceLeftEnter();
                dismissAnim = new SlideLeftExit();
                break;
            case FROM_RIGHT:
                showAnim = new BounceRightEnter();
                dismissAnim = new SlideRightExit();
                break;
        }
        show();
    }

    private View realView;

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent, so realView is the layout root that both animations move.
        realView = View.inflate(context, layoutResID, null);
        setContentView(realView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    public AdsDialog(Context context) {
        super(context);
        this.context = context;
        setDialogTheme();

    }

    private void setDialogTheme() {
        // requestWindowFeature must be called before content is added, which is why it runs from
        // the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the inflated content visible, while
        // FLAG_DIM_BEHIND darkens the activity beneath.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        showAnim = new BounceBottomEnter();
        dismissAnim = new SlideBottomExit();
    }

    //////////////////////////////// for prevent quick click//////////////////////////////////////
    private boolean isDismissAnim;
    /**
     * Each flag is set when its animation starts and cleared when it ends or is cancelled, and
     * input is blocked while either one is true.
     */
    private boolean isShowAnim;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes the event, so neither the dialog nor its views react during an
        // animation.
        if (isDismissAnim || isShowAnim) return true;
        else return super.dispatchTouchEvent(ev);
    }

    public void Release(){

    }

    @Override
    public void onBackPressed() {
        if (isDismissAnim || isShowAnim) return;
        else super.onBackPressed();
    }

    @Override
    public void dismiss() {
        // The real close waits until the exit animation ends or is cancelled, and it goes through
        // superDismiss so it doesn't come back into this override.
        dismissAnim.listener(new BaseAnimatorSet.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isDismissAnim = true;
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isDismissAnim = false;
                superDismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isDismissAnim = false;
                superDismiss();
            }
        })
                .playOn(realView);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs each time the dialog's window is attached, so the entrance animation plays on every
        // appearance.
        showAnim.listener(new BaseAnimatorSet.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isShowAnim = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isShowAnim = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isShowAnim = false;
            }
        }).playOn(realView);
    }

    /**
     * Calls Dialog.dismiss directly; calling dismiss() here would start the exit animation again.
     */
    public void superDismiss() {
        super.dismiss();
    }
}
