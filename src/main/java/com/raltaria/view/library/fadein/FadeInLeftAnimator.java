/*
 * Fades the view in while it moves from a quarter of its width to the left back into place;
 * integer division makes a 202 px view start at -50.
 */
package com.raltaria.view.library.fadein;

import android.view.View;

import com.raltaria.view.library.BaseAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class FadeInLeftAnimator extends BaseAnimator {
   @Override
   public void animate(View target) {
      this.getAnimatorSet().playTogether(ObjectAnimator.ofFloat(target, "alpha", new float[]{0.0F, 1.0F}), ObjectAnimator.ofFloat(target, "translationX", new float[]{(float)(-target.getWidth() / 4), 0.0F}));
   }
}
