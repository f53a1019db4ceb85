package com.raltaria.view.library.fadeout;

import android.view.View;

import com.raltaria.view.library.BaseAnimator;
import com.d.a.q;

public class FadeOutLeftAnimator extends BaseAnimator {
   @Override
   public void animate(View target) {
      // Ends a quarter width to the left and fully transparent; width 103 gives -25.
      this.getAnimatorSet().a(q.a(target, "alpha", new float[]{1.0F, 0.0F}), q.a(target, "translationX", new float[]{0.0F, (float)(-target.getWidth() / 4)}));
   }
}
