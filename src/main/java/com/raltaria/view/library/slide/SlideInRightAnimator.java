/*
 * Fades the view in as it slides from just beyond its parent's right edge back into its place.
 */
package com.raltaria.view.library.slide;

import android.view.View;
import android.view.ViewGroup;

import com.raltaria.view.library.BaseAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class SlideInRightAnimator extends BaseAnimator {
   @Override
   public void animate(View target) {
      // The offset is the parent's width minus the view's left, so a view at left 40 in a 1080 px
      // parent starts 1040 px to the right; the parent must be a ViewGroup.
      int distance = ((ViewGroup)target.getParent()).getWidth() - target.getLeft();
      this.getAnimatorSet().playTogether(ObjectAnimator.ofFloat(target, "alpha", new float[]{0.0F, 1.0F}), ObjectAnimator.ofFloat(target, "translationX", new float[]{(float)distance, 0.0F}));
   }
}
