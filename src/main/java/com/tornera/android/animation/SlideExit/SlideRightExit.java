/*
 * Slides a view right and fades it out over the base 500 ms.
 */
package com.tornera.android.animation.SlideExit;

import android.util.DisplayMetrics;
import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;
import com.tornera.android.animation.BaseAnimatorSet;

public class SlideRightExit extends BaseAnimatorSet {
    @Override public void setAnimation(View target) {
        DisplayMetrics dm = target.getContext().getResources().getDisplayMetrics();

        // Moving by the whole display width puts a view that started on screen past the screen's
        // right edge.
        animatorSet.playTogether(ObjectAnimator.ofFloat(target,"translationX",0f,dm.widthPixels),
                ObjectAnimator.ofFloat(target,"alpha",1f,0f));

    }

}
