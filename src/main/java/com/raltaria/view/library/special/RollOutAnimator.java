package com.raltaria.view.library.special;

import android.view.View;

import com.raltaria.view.library.BaseAnimator;
import com.d.a.q;

public class RollOutAnimator extends BaseAnimator {
   @Override
   public void animate(View target) {
      // Slides one full width to the right while turning 120 degrees and fading out.
      this.getAnimatorSet().a(q.a(target, "alpha", new float[]{1.0F, 0.0F}), q.a(target, "translationX", new float[]{0.0F, (float)target.getWidth()}), q.a(target, "rotation", new float[]{0.0F, 120.0F}));
   }
}
