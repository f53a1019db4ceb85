package com.raltaria.view.library.fadeout;

import android.view.View;

import com.raltaria.view.library.BaseAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class FadeOutUpAnimator extends BaseAnimator {
   @Override
   public void animate(View target) {
      // Goes up a quarter of its height while it turns transparent.
      this.getAnimatorSet().playTogether(ObjectAnimator.ofFloat(target, "alpha", new float[]{1.0F, 0.0F}), ObjectAnimator.ofFloat(target, "translationY", new float[]{0.0F, (float)(-target.getHeight() / 4)}));
   }
}
