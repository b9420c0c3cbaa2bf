/*
 * Checks that launching StartActivity asks for MainActivity with an "ID" extra of 0 and finishes
 * itself.
 */
package com.ixvitra.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void launcherOpensMainActivityAtTheFirstImage() {
        StartActivity launcher = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The default of -1 makes a missing extra fail this check instead of reading as page 0.
        assertEquals(0, started.getIntExtra("ID", -1));
        assertTrue(launcher.isFinishing());
    }
}
