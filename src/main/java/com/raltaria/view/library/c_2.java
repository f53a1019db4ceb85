package com.raltaria.view.library;

/** The library's entry: c_2.a(b_2.X) starts a builder for the named animation X. */
public final class c_2 {
   private c_2() {
   }

   public static AnimationBuilder a(AnimatorProvider provider) {
      return new AnimationBuilder(provider);
   }
}
