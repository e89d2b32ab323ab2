/*
 * Checks that the launcher intent opens the splash screen, that the splash moves on to the main
 * screen with its home tab selected, and that a splash closed early starts nothing.
 */
package com.valtato.materials;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends BaseJob {

    /** The manifest's launcher waits three seconds, then opens the main screen on its home tab. */
    @Test
    public void startOpensMainScreenAfterSplash() throws InterruptedException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher entry has to name the splash class, or the rest of the test would drive an
        // activity the system never opens first.
        assertEquals(LunchActivity.class.getName(), launch.getComponent().getClassName());
        LunchActivity lunch = start(LunchActivity.class, launch);
        assertTrue(App.getInstance() != null);

        waitUntil("the splash timer", () -> shadowOf(lunch).peekNextStartedActivity() != null);
        MainActivity main = next(lunch, MainActivity.class);
        assertTrue(lunch.isFinishing());
        assertTrue(main.findViewById(R.id.tab_home).isSelected());

        // closed during the three seconds, the splash opens nothing afterwards
        LunchActivity closed = start(LunchActivity.class, launch);
        closed.onBackPressed();
        // The 3.5 s sleep runs past the three-second splash delay before idle() is called, so a
        // start still scheduled would show up as the next started activity.
        Thread.sleep(3500);
        idle();
        assertNull(shadowOf(closed).getNextStartedActivity());
    }
}
