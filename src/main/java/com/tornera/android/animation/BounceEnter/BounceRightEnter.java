/*
 * Bounces a view into place from the right while fading it in, over 1000 ms.
 */
package com.tornera.android.animation.BounceEnter;

import android.util.DisplayMetrics;
import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;
import com.tornera.android.animation.BaseAnimatorSet;

public class BounceRightEnter extends BaseAnimatorSet {
    {
        duration = 1000;
    }
    @Override public void setAnimation(View target) {
        DisplayMetrics dm = target.getContext().getResources().getDisplayMetrics();
        // At density 2, translationX runs 500, -62.5, 20, 0 px: the view starts right, overshoots
        // left, then settles, with one keyframe per third of a second.
        float from = 250 * dm.density;

        animatorSet.playTogether(ObjectAnimator.ofFloat(target,"alpha",0f,1f,1f,1f),
                ObjectAnimator.ofFloat(target,"translationX",from,-from / 8,from / 25,0f));

    }

}
