package com.raltaria.view.library;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;

/** One named animation: animate(target) puts its property animators into the set. */
public abstract class BaseAnimator {
   private final AnimatorSet animatorSet = new AnimatorSet();

   protected abstract void animate(View target);

   public AnimatorSet getAnimatorSet() {
      return this.animatorSet;
   }
}
