/*
 * Slides the view in from one full width to its left, overshooting 30 px right and 10 px left
 * before settling, while it fades in; a 200 px view starts at -200.
 */
package com.raltaria.view.library.bouncing;

import android.view.View;

import com.raltaria.view.library.BaseAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class SlideInLeftAnimator extends BaseAnimator {
   @Override
   public void animate(View target) {
      this.getAnimatorSet().playTogether(ObjectAnimator.ofFloat(target, "translationX", new float[]{(float)(-target.getWidth()), 30.0F, -10.0F, 0.0F}), ObjectAnimator.ofFloat(target, "alpha", new float[]{0.0F, 1.0F, 1.0F, 1.0F}));
   }
}
