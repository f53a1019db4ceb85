/*
 * Checks that the shortcut activity sends a signed-out player to LoginActivity and a signed-in one
 * to ChatHeadService, finishing at once either way. Both cases run in one test, signed out first,
 * because the first half needs no current user and the second reuses the same Application.
 */
package com.lanvoria.android.gocompanion.activity;

import static com.lanvoria.android.gocompanion.TestSupport.resetLibraries;
import static com.lanvoria.android.gocompanion.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.lanvoria.android.gocompanion.service.ChatHeadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home-screen shortcut's entry: the chat head for a signed-in player, else the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BubbleStartActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        resetLibraries();
    }

    @Test
    public void shortcutStartsTheChatHeadOnlyWhenSignedIn() {
        BubbleStartActivity signedOut = Robolectric.buildActivity(BubbleStartActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());
        // The started-service queue is empty here, so the service found after signing in can only
        // come from the second launch.
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(signedOut.isFinishing());

        // Signs in through TestSupport so Firebase reports a current user when the second activity
        // is created.
        signIn();
        BubbleStartActivity signedIn = Robolectric.buildActivity(BubbleStartActivity.class).setup().get();
        assertEquals(ChatHeadService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertNull(shadowOf(signedIn).getNextStartedActivity());
        assertTrue(signedIn.isFinishing());
    }
}
