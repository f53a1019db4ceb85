/*
 * Fades the view out while it moves left by a quarter of its width, which is 50 px for a 200 px
 * view, using integer division.
 */
package com.raltaria.view.library.fadeout;

import android.view.View;

import com.raltaria.view.library.BaseAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class FadeOutLeftAnimator extends BaseAnimator {
   @Override
   public void animate(View target) {
      this.getAnimatorSet().playTogether(ObjectAnimator.ofFloat(target, "alpha", new float[]{1.0F, 0.0F}), ObjectAnimator.ofFloat(target, "translationX", new float[]{0.0F, (float)(-target.getWidth() / 4)}));
   }
}
