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
    /**
     * Milliseconds; subclasses change it in an instance initializer, e.g. the bounce enters use
     * 1000.
     */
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
        // Set after setAnimation so it applies to every animator the subclass added.
        animatorSet.setDuration(duration);
        // The listener is kept, so it is added again on every later play until replaced.
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();
    }

    /**
     * Undoes what an earlier play left, e.g. alpha 0 and a far translation from an exit.
     */
    private static void reset(View view) {
        ViewHelper.setAlpha(view, 1);
        ViewHelper.setScaleX(view, 1);
        ViewHelper.setScaleY(view, 1);
        ViewHelper.setTranslationX(view, 0);
        ViewHelper.setTranslationY(view, 0);
        ViewHelper.setRotation(view, 0);
    }

    /** The four callbacks of nineoldandroids' Animator.AnimatorListener. */
    public interface AnimatorListener extends Animator.AnimatorListener {
    }
}
