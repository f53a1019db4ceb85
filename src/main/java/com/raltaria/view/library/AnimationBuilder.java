/*
 * Holds settings for one animation: the animator taken from the provider, a duration of 1000 ms
 * unless setDuration changes it, and no delay. playOn records the view, passes the builder to
 * AnimatorSetBuilder, and returns an AnimationPlayer for the result.
 */
package com.raltaria.view.library;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public final class AnimationBuilder {
   View target;
   BaseAnimator animator;
   Interpolator interpolator;
   List<com.nineoldandroids.animation.Animator> animators = new ArrayList<>();
   long duration = 1000L;
   long delay = 0L;

   AnimationBuilder(AnimatorProvider provider) {
      this.animator = provider.getAnimator();
   }

   public AnimationBuilder setDuration(long duration) {
      this.duration = duration;
      return this;
   }

   public AnimationPlayer playOn(View target) {
      this.target = target;
      return new AnimationPlayer(new AnimatorSetBuilder(this).build(), this.target);
   }
}
