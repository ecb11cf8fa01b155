/*
 * Three scenarios each start the app with a profile change and then drive the main screen by hand.
 * After each step they run the main looper, because dialogs, permission results and new intents
 * act through posted work. RecordingWebView.scripts collects the scripts sent to the page; it is
 * cleared before the external player returns so that only the resulting script is compared.
 */
package com.telvovia.stbemu.activities;

import static com.telvovia.stbemu.AppStart.find;
import static com.telvovia.stbemu.AppStart.idleFor;
import static com.telvovia.stbemu.AppStart.stored;
import static com.telvovia.stbemu.AppStart.waitFor;
import static com.telvovia.stbemu.AppStart.webViewOf;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.test.platform.app.InstrumentationRegistry;

import com.telvovia.stbemu.AppStart;
import com.telvovia.stbemu.R;
import com.telvovia.stbemu.RecordingWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppHolder;
import unnamed.ControlsOverlay;
import unnamed.PlayerBridge;
import unnamed.PlayerSession;
import unnamed.StbProfile;

/**
 * The main screen's own jobs from the start: its splash, a portal address it can't load, the
 * controls a touch brings up, the aspect ratio menu, and what Android hands it (an external
 * player's result, a new intent, an intent that skips the load).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h720dp-land", shadows = RecordingWebView.class)
public class MainScreenTest {

    @Test
    public void aBadPortalAddressIsAskedForAgainAndAFileNeedsStorageAccess() throws Exception {
        try (AppStart start = AppStart.start("", profile -> profile.portal_url = "http://bad host/c/")) {
            MainActivity main = start.activity;
            View splash = main.getSupportFragmentManager().findFragmentById(R.id.splashFragment).getView();
            // The splash's second child is a progress bar, expected to read 7 at this point of the
            // start.
            assertEquals(7, ((ProgressBar) ((ViewGroup) splash).getChildAt(1)).getProgress());

            // The address that isn't a URI is shown for editing; OK stores the new one and loads it.
            assertNull(start.webView);
            // No web view was made. The latest dialog is the address prompt, and find digs its
            // text field out of the dialog's views.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            EditText address = find(dialog.getWindow().getDecorView(), EditText.class);
            assertEquals("http://bad host/c/", address.getText().toString());
            address.setText("/sdcard/portal/index.html");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling lets the work posted by the OK click finish before the stored profile is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("/sdcard/portal/index.html", stored(profile()).portal_url);

            // A local file needs storage access: refused, the screen says so; given, the file loads.
            assertNull(webViewOf(main));
            // Loading a local path asks for READ_EXTERNAL_STORAGE instead of creating the web
            // view.
            ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
            assertEquals(asList(Manifest.permission.READ_EXTERNAL_STORAGE), asList(asked.requestedPermissions));
            // Robolectric does not answer permission requests itself, so the result is delivered
            // by hand with the same request code.
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
            shadowOf(Looper.getMainLooper()).idle();
            // A refusal must raise a new, showing dialog rather than leave the address prompt as
            // the latest one.
            assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
            assertNull(webViewOf(main));

            // The drawer's refresh row retries the load, which asks for the permission again.
            start.drawerRow(main.getString(R.string.refresh)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            asked = shadowOf(main).getLastRequestedPermission();
            // The grant is also recorded on the application, so any later permission check sees it
            // too.
            shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("file:///sdcard/portal/index.html", shadowOf(webViewOf(main)).getLastLoadedUrl());
        }
    }

    @Test
    public void aTouchShowsTheControlsForTheirTimeAndTheAspectMenuSetsThePlayer() throws Exception {
        try (AppStart start = AppStart.start("", profile -> {
            // Robolectric keeps the overlay (one per process) of an earlier test's app: it gets this app's graph.
            AppHolder.instance.inject(ControlsOverlay.getInstance());
            // A timeout of 1000 ms keeps the wait below short, and the 2500 ms bound leaves room
            // for scheduling delay.
            AppHolder.instance.getAppComponent3().getSettings().controls_display_timeout = 1000;
        })) {
            MainActivity main = start.activity;
            View toolbar = main.primaryControls.getView();
            idleFor(200);
            // After 200 ms of idle time, the toolbar starts out hidden.
            assertEquals(View.INVISIBLE, toolbar.getVisibility());

            // A tap outside the video (here below it) shows the toolbar until the controls' timeout.
            assertTrue(AppHolder.instance.getAppComponent3().getSettings().always_show_overlay_buttons);
            long t = SystemClock.uptimeMillis();
            long shown = System.currentTimeMillis();
            // Only a down event is sent, with no up event after it, and that alone is expected to
            // show the toolbar.
            main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 700, 0));
            idleFor(100);
            assertEquals(View.VISIBLE, toolbar.getVisibility());
            // waitFor polls until the toolbar hides. Measured in wall-clock time from the tap,
            // this has to take under 2.5 s with the 1000 ms timeout.
            waitFor(() -> toolbar.getVisibility() == View.INVISIBLE);
            assertTrue(System.currentTimeMillis() - shown < 2500);
            // A tap higher up, at y 300, does not bring the toolbar back.
            main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
            idleFor(100);
            assertEquals(View.INVISIBLE, toolbar.getVisibility());

            // The aspect ratio menu checks the stored ratio; a pick sets the player's and stores it.
            Menu menu = main.primaryControls.getToolbar().getMenu();
            // The submenu is opened first, before its checked states are read.
            menu.performIdentifierAction(R.id.menu_select_aspect, 0);
            Menu ratios = menu.findItem(R.id.menu_select_aspect).getSubMenu();
            assertTrue(ratios.findItem(R.id.menu_original).isChecked());
            ratios.performIdentifierAction(R.id.menu_16_9_ratio, 0);
            // The player is fetched from createDefault after each pick. Its aspect mode and the
            // stored setting must both read 102 after 16:9 and 12 after 4:3.
            assertEquals(102, main.playerRegistry.createDefault().getAspectMode());
            assertEquals(Integer.valueOf(102), stored(AppHolder.instance.getAppComponent3().getSettings()).video_aspect_ratio);
            assertTrue(ratios.findItem(R.id.menu_16_9_ratio).isChecked());
            // The ratio items act as a single choice: checking one clears the other.
            assertFalse(ratios.findItem(R.id.menu_original).isChecked());
            ratios.performIdentifierAction(R.id.menu_4_3_ratio, 0);
            assertEquals(12, main.playerRegistry.createDefault().getAspectMode());
            assertEquals(Integer.valueOf(12), stored(AppHolder.instance.getAppComponent3().getSettings()).video_aspect_ratio);
        }
    }

    @Test
    public void anExternalPlayersReturnANewIntentAndASkippedLoad() throws Exception {
        try (AppStart start = AppStart.start("", profile -> {
            profile.media_player = "external";
            profile.external_player_send_key_event = true;
            profile.external_player_send_back_key_event = true;
        })) {
            MainActivity main = start.activity;
            PlayerBridge players = start.object("stbPlayerManager");
            // fromPage makes the call the way page script would. With media_player set to
            // external, the URI in the JSON ends up in an activity started for a result.
            AppStart.fromPage(() -> { players.play("{\"uri\": \"http://127.0.0.1:9/film.mp4\"}"); return null; });
            idleFor(200);
            ShadowActivity.IntentForResult external = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_VIEW, external.intent.getAction());
            assertEquals("http://127.0.0.1:9/film.mp4", external.intent.getDataString());

            // Back from the player the page gets the key the profile names (here BACK: BTN_EXIT).
            RecordingWebView.scripts.clear();
            // The result is matched to the outstanding request through its intent.
            shadowOf(main).receiveResult(external.intent, Activity.RESULT_OK, null);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(asList("window.stb_injector.fireEvent('BTN_EXIT');"), RecordingWebView.scripts);

            // A new intent with action "init" stops the player and loads the portal anew.
            WebView before = webViewOf(main);
            // Kept so the test can check afterwards that this same player was stopped.
            PlayerSession player = main.playerRegistry.createDefault();
            // The new intent goes through the instrumentation, the way Android delivers one to an
            // activity that is already running.
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, new Intent().putExtra("action", "init"));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(player.isPlaying());
            // A different web view instance shows that the portal was loaded anew instead of the
            // old view being reused.
            assertNotSame(before, webViewOf(main));
            assertEquals(start.portal.url(), shadowOf(webViewOf(main)).getLastLoadedUrl());

            // skip_reload "1" starts the screen without loading the portal.
            Intent launcher = main.getPackageManager().getLaunchIntentForPackage(main.getPackageName());
            // skip_reload is passed as the string "1", not as a boolean.
            MainActivity second = Robolectric.buildActivity(MainActivity.class, launcher.putExtra("skip_reload", "1")).setup().get();
            assertNull(webViewOf(second));
        }
    }

    private static StbProfile profile() {
        // The current profile is cast to StbProfile so that its portal_url field can be read.
        return (StbProfile) AppHolder.instance.getAppComponent3().getCurrentProfile();
    }

}
