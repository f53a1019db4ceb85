/*
 * Grows the view to 110% on both axes and back to normal size, with the X and Y scale animations
 * played together.
 */
package com.raltaria.view.library.attention;

import android.view.View;

import com.raltaria.view.library.BaseAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class PulseAnimator extends BaseAnimator {
   @Override
   public void animate(View target) {
      this.getAnimatorSet().playTogether(ObjectAnimator.ofFloat(target, "scaleY", new float[]{1.0F, 1.1F, 1.0F}), ObjectAnimator.ofFloat(target, "scaleX", new float[]{1.0F, 1.1F, 1.0F}));
   }
}
