/*
 * Grows the view from 10% scale through 47.5% to full size as it enters from the left.
 * translationX starts at minus its right edge, overshoots to 48 px and settles, and alpha already
 * reaches 1 at the midpoint.
 */
package com.raltaria.view.library.zoomin;

import android.view.View;

import com.raltaria.view.library.BaseAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class ZoomInAnimator extends BaseAnimator {
   @Override
   public void animate(View target) {
      this.getAnimatorSet().playTogether(ObjectAnimator.ofFloat(target, "scaleX", new float[]{0.1F, 0.475F, 1.0F}), ObjectAnimator.ofFloat(target, "scaleY", new float[]{0.1F, 0.475F, 1.0F}), ObjectAnimator.ofFloat(target, "translationX", new float[]{(float)(-target.getRight()), 48.0F, 0.0F}), ObjectAnimator.ofFloat(target, "alpha", new float[]{0.0F, 1.0F, 1.0F}));
   }
}
