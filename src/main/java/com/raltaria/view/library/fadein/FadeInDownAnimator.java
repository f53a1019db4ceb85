package com.raltaria.view.library.fadein;

import android.view.View;

import com.raltaria.view.library.BaseAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class FadeInDownAnimator extends BaseAnimator {
   @Override
   public void animate(View target) {
      // Comes down a quarter of its height while it turns opaque.
      this.getAnimatorSet().playTogether(ObjectAnimator.ofFloat(target, "alpha", new float[]{0.0F, 1.0F}), ObjectAnimator.ofFloat(target, "translationY", new float[]{(float)(-target.getHeight() / 4), 0.0F}));
   }
}
