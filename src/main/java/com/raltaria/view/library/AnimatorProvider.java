package com.raltaria.view.library;

/** Makes a new animator for one named animation each time it is asked. */
public interface AnimatorProvider {
   BaseAnimator getAnimator();
}
