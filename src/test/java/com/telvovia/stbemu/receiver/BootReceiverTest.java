/*
 * Sends the boot-completed broadcast twice, first with autostart and recommendations on and then
 * with both off, and checks what the receiver starts through Robolectric's record of started
 * activities and services. The settings row is written through the repository before each
 * broadcast, and the main looper is idled so the receiver has run before the records are read.
 * Each getNext call consumes its entry, so the second round sees only what the second broadcast
 * started.
 */
package com.telvovia.stbemu.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.services.UpdateRecommendationsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowApplication;

import unnamed.AppHolder;
import unnamed.AppSettings2;

/**
 * Android's boot broadcast to the app's BootReceiver: with autostart on it starts MainActivity, and
 * the recommendations when they are on; on Android 8+ the task scheduler is not started there.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h720dp-land")
public class BootReceiverTest {

    @Test
    public void bootStartsWhatTheSettingsAsk() {
        Application application = RuntimeEnvironment.getApplication();
        ShadowApplication android = shadowOf(application);
        AppSettings2 settings = AppHolder.instance.getAppComponent3().getSettings();

        settings.autostart_on_boot = true;
        settings.recommendations_service_enabled = true;
        // Stored before the broadcast, so the receiver runs after the change is in the repository.
        AppHolder.instance.getRepository().update(settings);
        application.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent activity = android.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), activity.getComponent().getClassName());
        // Started from a receiver rather than an activity, the intent needs
        // FLAG_ACTIVITY_NEW_TASK; only that bit is compared, so other flags may be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, activity.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals(UpdateRecommendationsService.class.getName(), android.getNextStartedService().getComponent().getClassName());
        // Exactly one service: the recommendations, and no task scheduler.
        assertNull(android.getNextStartedService());

        settings.autostart_on_boot = false;
        settings.recommendations_service_enabled = false;
        AppHolder.instance.getRepository().update(settings);
        application.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // With both settings off, the second broadcast starts neither the activity nor any
        // service.
        assertNull(android.getNextStartedActivity());
        assertNull(android.getNextStartedService());
    }
}
