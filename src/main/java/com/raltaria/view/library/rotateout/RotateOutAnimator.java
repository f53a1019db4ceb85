/*
 * Fades the view out while rotating it 90 degrees counter-clockwise about the bottom-right corner
 * inside its padding.
 */
package com.raltaria.view.library.rotateout;

import android.view.View;

import com.raltaria.view.library.BaseAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class RotateOutAnimator extends BaseAnimator {
   @Override
   public void animate(View target) {
      // The pivot is measured from the view's own top-left corner; width 120 with 20 px of right
      // padding gives pivotX 100, held fixed by equal start and end values.
      float pivotX = (float)(target.getWidth() - target.getPaddingRight());
      float pivotY = (float)(target.getHeight() - target.getPaddingBottom());
      this.getAnimatorSet().playTogether(ObjectAnimator.ofFloat(target, "alpha", new float[]{1.0F, 0.0F}), ObjectAnimator.ofFloat(target, "rotation", new float[]{0.0F, -90.0F}), ObjectAnimator.ofFloat(target, "pivotX", new float[]{pivotX, pivotX}), ObjectAnimator.ofFloat(target, "pivotY", new float[]{pivotY, pivotY}));
   }
}
