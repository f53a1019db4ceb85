package com.raltaria.view.library;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;

/** Starts a built animation on its target as soon as it is made. */
public final class AnimationPlayer {
   AnimationPlayer(AnimatorSet animatorSet, View target) {
      animatorSet.start();
   }
}
