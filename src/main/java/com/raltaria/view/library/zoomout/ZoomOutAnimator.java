/*
 * Shrinks the view through 47.5% to 10% scale while it drifts 42 px right and then moves left by
 * its right edge. It stays fully opaque until the midpoint and only then fades out.
 */
package com.raltaria.view.library.zoomout;

import android.view.View;

import com.raltaria.view.library.BaseAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class ZoomOutAnimator extends BaseAnimator {
   @Override
   protected void animate(View target) {
      this.getAnimatorSet().playTogether(ObjectAnimator.ofFloat(target, "alpha", new float[]{1.0F, 1.0F, 0.0F}), ObjectAnimator.ofFloat(target, "scaleX", new float[]{1.0F, 0.475F, 0.1F}), ObjectAnimator.ofFloat(target, "scaleY", new float[]{1.0F, 0.475F, 0.1F}), ObjectAnimator.ofFloat(target, "translationX", new float[]{0.0F, 42.0F, (float)(-target.getRight())}));
   }
}
