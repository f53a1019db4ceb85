/*
 * Turns the view about its vertical axis from flat to edge-on at 90 degrees while fading it out.
 */
package com.raltaria.view.library.flip;

import android.view.View;

import com.raltaria.view.library.BaseAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class FlipOutYAnimator extends BaseAnimator {
   @Override
   public void animate(View target) {
      this.getAnimatorSet().playTogether(ObjectAnimator.ofFloat(target, "rotationY", new float[]{0.0F, 90.0F}), ObjectAnimator.ofFloat(target, "alpha", new float[]{1.0F, 0.0F}));
   }
}
