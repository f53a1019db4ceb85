/*
 * Maps each animation name to its animator class. YoYo.with takes one of these constants as its
 * provider, and the builder calls getAnimator to get a fresh BaseAnimator whose set it fills and
 * starts.
 */
package com.raltaria.view.library;

import com.raltaria.view.library.attention.PulseAnimator;
import com.raltaria.view.library.bouncing.SlideInLeftAnimator;
import com.raltaria.view.library.fadein.FadeInDownAnimator;
import com.raltaria.view.library.fadein.FadeInLeftAnimator;
import com.raltaria.view.library.fadeout.FadeOutLeftAnimator;
import com.raltaria.view.library.fadeout.FadeOutUpAnimator;
import com.raltaria.view.library.flip.FlipOutYAnimator;
import com.raltaria.view.library.rotatein.RotateInAnimator;
import com.raltaria.view.library.rotateout.RotateOutAnimator;
import com.raltaria.view.library.slide.SlideInRightAnimator;
import com.raltaria.view.library.special.RollOutAnimator;
import com.raltaria.view.library.zoomin.ZoomInAnimator;
import com.raltaria.view.library.zoomout.ZoomOutAnimator;

/** The named animations, each making a new animator of its class. */
public enum Techniques implements AnimatorProvider {
   Pulse(PulseAnimator.class),
   SlideInLeft(SlideInLeftAnimator.class),
   FadeInDown(FadeInDownAnimator.class),
   FadeInLeft(FadeInLeftAnimator.class),
   FadeOutLeft(FadeOutLeftAnimator.class),
   FadeOutUp(FadeOutUpAnimator.class),
   FlipOutY(FlipOutYAnimator.class),
   RotateIn(RotateInAnimator.class),
   RotateOut(RotateOutAnimator.class),
   SlideInRight(SlideInRightAnimator.class),
   RollOut(RollOutAnimator.class),
   ZoomIn(ZoomInAnimator.class),
   ZoomOut(ZoomOutAnimator.class);

   private final Class<? extends BaseAnimator> animatorClass;

   Techniques(Class<? extends BaseAnimator> animatorClass) {
      this.animatorClass = animatorClass;
   }

   @Override
   public BaseAnimator getAnimator() {
      try {
         // A new instance per call matters: each BaseAnimator owns one AnimatorSet and animate
         // adds its animators to it, so reusing one would stack a second round onto a set already
         // played.
         return this.animatorClass.newInstance();
      } catch (Exception e) {
         // newInstance needs a public no-argument constructor; any failure comes back unchecked as
         // IllegalStateException, with the cause kept.
         throw new IllegalStateException(e);
      }
   }
}
