/*
 * Drives the first-start dialog once per button and then checks that a second launch of the main
 * screen starts nothing. Each button finishes the dialog, so the next round rebuilds it from the
 * intent saved at the start.
 */
package com.telvovia.stbemu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.telvovia.stbemu.AppStart;
import com.telvovia.stbemu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** The first start's dialog: shown once, its buttons open the settings, the restore screen, or close it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h720dp-land")
public class FirstStartDialogActivityTest {

    @Test
    public void shownOnFirstStartOnlyAndItsButtonsOpenSettingsRestoreOrClose() throws Exception {
        try (AppStart start = AppStart.start("")) {
            // The dialog comes back as the typed activity the main screen started. Its intent is
            // kept so that each later round can build a fresh dialog after the previous one has
            // finished.
            FirstStartDialogActivity dialog = AppStart.started(start.activity, FirstStartDialogActivity.class);
            Intent shown = dialog.getIntent();

            dialog.findViewById(R.id.bar_ok).performClick();
            assertEquals(AppSettings.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
            assertTrue(dialog.isFinishing());

            dialog = Robolectric.buildActivity(FirstStartDialogActivity.class, shown).setup().get();
            dialog.findViewById(R.id.bar_help).performClick();
            AppStart.started(dialog, SaveRestoreSettingsActivity.class);
            assertTrue(dialog.isFinishing());

            dialog = Robolectric.buildActivity(FirstStartDialogActivity.class, shown).setup().get();
            dialog.findViewById(R.id.bar_cancel).performClick();
            // Cancel starts nothing, so the queue of started activities is empty and gives null.
            assertNull(shadowOf(dialog).getNextStartedActivity());
            assertTrue(dialog.isFinishing());

            // The second start shows no dialog.
            Application application = RuntimeEnvironment.getApplication();
            // The package's launch intent is what Android starts the app with, so this repeats a
            // normal start after the first one has already run.
            Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
            MainActivity second = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
            assertNull(shadowOf(second).getNextStartedActivity());
        }
    }
}
