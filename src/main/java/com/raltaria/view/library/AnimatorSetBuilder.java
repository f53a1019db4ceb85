package com.raltaria.view.library;

import com.nineoldandroids.animation.AnimatorSet;

/** Turns a builder's settings into the animator's set, ready to start on the builder's target. */
final class AnimatorSetBuilder {
   private final AnimationBuilder builder;

   AnimatorSetBuilder(AnimationBuilder builder) {
      this.builder = builder;
   }

   AnimatorSet build() {
      this.builder.animator.animate(this.builder.target);
      AnimatorSet set = this.builder.animator.getAnimatorSet();
      set.setDuration(this.builder.duration);
      set.setStartDelay(this.builder.delay);
      if (this.builder.interpolator != null) {
         set.setInterpolator(this.builder.interpolator);
      }
      return set;
   }
}
