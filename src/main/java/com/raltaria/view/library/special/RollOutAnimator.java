/*
 * Fades the view out while it moves right by its own width and turns 120 degrees clockwise, with
 * all three animations running together.
 */
package com.raltaria.view.library.special;

import android.view.View;

import com.raltaria.view.library.BaseAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class RollOutAnimator extends BaseAnimator {
   @Override
   public void animate(View target) {
      this.getAnimatorSet().playTogether(ObjectAnimator.ofFloat(target, "alpha", new float[]{1.0F, 0.0F}), ObjectAnimator.ofFloat(target, "translationX", new float[]{0.0F, (float)target.getWidth()}), ObjectAnimator.ofFloat(target, "rotation", new float[]{0.0F, 120.0F}));
   }
}
