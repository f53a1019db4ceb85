package com.raltaria.view.library.bouncing;

import android.view.View;

import com.raltaria.view.library.BaseAnimator;
import com.d.a.q;

public class SlideInLeftAnimator extends BaseAnimator {
   @Override
   public void animate(View target) {
      // Starts one full width to the left, overshoots to 30, rebounds to -10 and settles at 0; it
      // is opaque from the second keyframe on.
      this.getAnimatorSet().a(q.a(target, "translationX", new float[]{(float)(-target.getWidth()), 30.0F, -10.0F, 0.0F}), q.a(target, "alpha", new float[]{0.0F, 1.0F, 1.0F, 1.0F}));
   }
}
