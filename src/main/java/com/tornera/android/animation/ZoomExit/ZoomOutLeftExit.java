/*
 * Exit animation with duration 1000: the view shifts 42 px right, then slides left by its own
 * width, shrinking to 10% and fading out in the second half.
 */
package com.tornera.android.animation.ZoomExit;

import android.view.View;

import com.tornera.android.animation.BaseAnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class ZoomOutLeftExit extends BaseAnimatorSet {
    {
      duration = 1000;
    }
    @Override public void setAnimation(View target) {
        // measure(0, 0) asks for the unconstrained size, so the width is the view's wanted width,
        // not its on-screen width.
        target.measure(0, 0);
        int width = target.getMeasuredWidth();

        animatorSet.playTogether(ObjectAnimator.ofFloat(target,"alpha",1f,1f,0f),
                ObjectAnimator.ofFloat(target,"scaleX",1f,0.475f,0.1f),
                ObjectAnimator.ofFloat(target,"scaleY",1f,0.475f,0.1f),
                ObjectAnimator.ofFloat(target,"translationX",0f,42f,-width));

    }

}
