/*
 * Rotates the view from 90 degrees back to upright while fading it in, turning about the
 * bottom-right corner inside its padding.
 */
package com.raltaria.view.library.rotatein;

import android.view.View;

import com.raltaria.view.library.BaseAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class RotateInAnimator extends BaseAnimator {
   @Override
   public void animate(View target) {
      float pivotX = (float)(target.getWidth() - target.getPaddingRight());
      float pivotY = (float)(target.getHeight() - target.getPaddingBottom());
      // Each pivot animator starts and ends at the same value, which fixes the pivot for the whole
      // run; a 100x50 view with 10 px of right and bottom padding turns about (90, 40).
      this.getAnimatorSet().playTogether(ObjectAnimator.ofFloat(target, "rotation", new float[]{90.0F, 0.0F}), ObjectAnimator.ofFloat(target, "alpha", new float[]{0.0F, 1.0F}), ObjectAnimator.ofFloat(target, "pivotX", new float[]{pivotX, pivotX}), ObjectAnimator.ofFloat(target, "pivotY", new float[]{pivotY, pivotY}));
   }
}
