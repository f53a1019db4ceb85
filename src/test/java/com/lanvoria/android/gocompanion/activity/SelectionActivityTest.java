/*
 * Runs SelectionActivity through its whole lifecycle to check that the Realm it keeps in its realm
 * field is closed once it is destroyed.
 */
package com.lanvoria.android.gocompanion.activity;

import static com.lanvoria.android.gocompanion.TestSupport.resetLibraries;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The place picker the map opens for a report; picking itself is tested with the map.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectionActivityTest {

    @Before
    public void setUp() throws Exception {
        resetLibraries();
    }

    @Test
    public void leavingThePickerReleasesItsRealm() {
        ActivityController<SelectionActivity> picker = Robolectric.buildActivity(SelectionActivity.class).setup();
        // Pause, stop and destroy run in the order Android uses when the picker is left.
        picker.pause().stop().destroy();
        assertTrue(picker.get().realm.isClosed());
    }
}
