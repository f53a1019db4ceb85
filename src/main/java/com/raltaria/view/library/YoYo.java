package com.raltaria.view.library;

/** The library's entry: YoYo.with(Techniques.X) starts a builder for the named animation X. */
public final class YoYo {
   private YoYo() {
   }

   public static AnimationBuilder with(AnimatorProvider provider) {
      return new AnimationBuilder(provider);
   }
}
