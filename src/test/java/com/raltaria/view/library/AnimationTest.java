/*
 * Plays two named animations on one laid-out view and checks the view's final alpha, translation
 * and scale once each has run past its 300 ms duration.
 */
package com.raltaria.view.library;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.nineoldandroids.animation.ValueAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AnimationTest {
    @Test
    public void namedAnimationsEndAtTheirEndValues() {
        // Animations an earlier test left on this thread would hold back the frames of new ones.
        ValueAnimator.clearAllAnimations();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View view = new View(activity);
        parent.addView(view, new FrameLayout.LayoutParams(200, 80));
        activity.setContentView(parent);
        // The parent is measured and laid out at 400 by 400, so the 200 by 80 view has real bounds
        // before any animation reads them.
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 400);

        YoYo.with(Techniques.FadeOutUp).setDuration(300L).playOn(view);
        // 400 ms is past the 300 ms duration, so the animation has reached its end values.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(0f, view.getAlpha(), 0.001f);
        assertEquals(-20f, view.getTranslationY(), 0.001f);

        // ZoomIn runs on the view that FadeOutUp left faded out and moved up, and takes it back to
        // full alpha and scale.
        YoYo.with(Techniques.ZoomIn).setDuration(300L).playOn(view);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(1f, view.getAlpha(), 0.001f);
        assertEquals(1f, view.getScaleX(), 0.001f);
        assertEquals(0f, view.getTranslationX(), 0.001f);
    }
}
