/*
 * Slides a view down and fades it out over the base 500 ms.
 */
package com.tornera.android.animation.SlideExit;

import android.util.DisplayMetrics;
import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;
import com.tornera.android.animation.BaseAnimatorSet;

public class SlideBottomExit extends BaseAnimatorSet {
    @Override public void setAnimation(View target) {
        DisplayMetrics dm = target.getContext().getResources().getDisplayMetrics();

        // Moving by the whole display height puts a view that started on screen below the screen's
        // bottom edge.
        animatorSet.playTogether(ObjectAnimator.ofFloat(target,"translationY",0f,dm.heightPixels),
                ObjectAnimator.ofFloat(target,"alpha",1f,0f));

    }

}
