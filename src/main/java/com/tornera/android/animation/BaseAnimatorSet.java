package com.tornera.android.animation;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.view.ViewHelper;

/**
 * An enter or exit animation of a dialog's view: subclasses put their animators into animatorSet
 * in setAnimation, and playOn runs them together for duration milliseconds.
 */
public abstract class BaseAnimatorSet {
    protected long duration = 500;
    protected AnimatorSet animatorSet = new AnimatorSet();
    private AnimatorListener listener;

    public abstract void setAnimation(View view);

    /**
     * The listener hears of the next playOn; it replaces any listener given before.
     */
    public BaseAnimatorSet listener(AnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Each play starts from the view's plain state with a fresh set, so an animation object can
     * be played again (a dialog shown twice) without its animators piling up.
     */
    public void playOn(View view) {
        reset(view);
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(duration);
        if (listener != null) {
            final AnimatorListener l = listener;
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    l.onAnimationStart(animation);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    l.onAnimationRepeat(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    l.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    l.onAnimationCancel(animation);
                }
            });
        }
        animatorSet.start();
    }

    private static void reset(View view) {
        ViewHelper.setAlpha(view, 1);
        ViewHelper.setScaleX(view, 1);
        ViewHelper.setScaleY(view, 1);
        ViewHelper.setTranslationX(view, 0);
        ViewHelper.setTranslationY(view, 0);
        ViewHelper.setRotation(view, 0);
    }

    public interface AnimatorListener {
        void onAnimationStart(Animator animation);

        void onAnimationRepeat(Animator animation);

        void onAnimationEnd(Animator animation);

        void onAnimationCancel(Animator animation);
    }
}
