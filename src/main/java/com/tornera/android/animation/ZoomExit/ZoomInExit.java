/*
 * Exit animation: the view grows to 125% and then shrinks to zero, while its alpha reaches zero
 * halfway, so the shrinking half is invisible.
 */
package com.tornera.android.animation.ZoomExit;

import android.view.View;

import com.tornera.android.animation.BaseAnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class ZoomInExit extends BaseAnimatorSet {
    @Override public void setAnimation(View target) {
        animatorSet.playTogether(ObjectAnimator.ofFloat(target, "scaleX", 1f,1.25f,0),
                ObjectAnimator.ofFloat(target, "scaleY", 1f,1.25f,0),
                ObjectAnimator.ofFloat(target,"alpha",1f,0f,0f));


    }

}
