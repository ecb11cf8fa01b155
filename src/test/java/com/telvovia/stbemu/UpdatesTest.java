/*
 * Each test gets an update server on its own port, serving stubs/updates/updates.json, and the
 * stbemu.updates.url system property points the app at it. The tests drive the check that
 * MainActivity's start and dialogs run, the check button and update list in the settings, the
 * stbUpdate firmware object, and the recommendation notifications that open profiles. The helpers
 * idle the main looper while waiting for dialogs, run a new check after each button press, and
 * find list rows by their title.
 */
package com.telvovia.stbemu;

import static com.telvovia.stbemu.AppStart.callAsPage;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.support.v7.app.AlertDialog;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.telvovia.stbemu.activities.AppSettings;
import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.activities.UpdatesInfoActivity;
import com.telvovia.stbemu.database.DBUpdateDao;
import com.telvovia.stbemu.prefs.fragments.UpdateSettingsFragment;
import com.telvovia.stbemu.services.UpdateRecommendationsService;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppHolder;
import unnamed.DbUpdate;
import unnamed.RemoteRepository;
import unnamed.StbProfile;
import unnamed.UpdateException;
import unnamed.UpdateNews;
import unnamed.UpdateSettings;
import updates.UpdateServer;

/**
 * App updates against the update-server stand-in (stubs/updates, on stbemu.updates.url): the check
 * MainActivity starts, the update settings screen, and the portal's firmware-update object.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h720dp-land")
public class UpdatesTest {
    /**
     * One server per test: created in startServer and stopped in stopServer.
     */
    private UpdateServer server;

    @Before
    public void startServer() throws Exception {
        // The address is always taken from server.url() rather than built from a fixed port.
        server = UpdateServer.start(0, new File("stubs/updates/updates.json"));
        // This is set before each test starts the app, so every update request goes to this
        // server.
        System.setProperty("stbemu.updates.url", server.url());
    }

    @After
    public void stopServer() {
        // Cleared before stopping, so no later test reaches this server's address.
        System.clearProperty("stbemu.updates.url");
        server.stop();
    }

    @Test
    public void startOffersTheNewestUpdateUntilIgnored() throws Exception {
        // Taken before the start, so the first check's timestamp can be shown to be no earlier.
        long before = System.currentTimeMillis();
        try (AppStart start = AppStart.start("", true)) {
            AlertDialog dialog = awaitDialog(null);
            assertEquals("Version 1.11.8 is available.\n\nFaster channel switching; the recordings list shows the channel name.",
                    text(dialog, android.R.id.message));
            // The server was asked for this flavor's releases above the app's version on its platform.
            RemoteRepository database = AppHolder.instance.getRepository();
            // names() sorts the versions, so the order in which rows come back does not matter.
            assertEquals("[1.11.7, 1.11.8]", names(database.findAll(DbUpdate.class)).toString());
            assertEquals(3, database.findAll(UpdateNews.class).size());
            UpdateSettings state = AppHolder.instance.getAppComponent3().getState();
            assertTrue(state.last_check_timestamp >= before);
            // A successful check also schedules the next one, later than the time it ran.
            assertTrue(state.next_check_timestamp > state.last_check_timestamp);

            // Later keeps it; Download opens the address the server gives for it.
            dialog = press(dialog, DialogInterface.BUTTON_NEUTRAL, start, true);
            assertEquals("Version 1.11.8 is available.\n\nFaster channel switching; the recordings list shows the channel name.",
                    text(dialog, android.R.id.message));
            // Clears earlier started intents, so getNextStartedActivity returns the one the
            // Download button starts.
            shadowOf(start.activity).clearNextStartedActivities();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent view = shadowOf(start.activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // The address is the server's url() followed by files/ and the apk's name.
            assertEquals(server.url() + "files/StbEmu-1.11.8.apk", view.getDataString());

            // The drawer's last row checks again; Ignore hides an update for good, though the server lists it again.
            start.drawerRow(start.activity.getString(R.string.exit)).performClick();
            // awaitDialog(dialog) skips the dialog that is already shown and waits for the one
            // this check opens.
            dialog = awaitDialog(dialog);
            // Ignoring 1.11.8 makes the next check offer 1.11.7.
            dialog = press(dialog, DialogInterface.BUTTON_NEGATIVE, start, true);
            assertEquals("Version 1.11.7 is available.\n\nFixes for the remote control over the LAN.", text(dialog, android.R.id.message));
            // With both versions ignored nothing is offered, so offered=false makes check wait for
            // the timestamp to move and then confirm that no new dialog appeared.
            press(dialog, DialogInterface.BUTTON_NEGATIVE, start, false);
            // Ignored updates stay in the database with their flag set; they are not deleted.
            assertEquals(2, database.findMany(DbUpdate.class, DBUpdateDao.Properties.Is_ignored.eq(true)).size());

            // Neither stored update has id 999, so install throws.
            assertThrows(UpdateException.class, () -> start.activity.updateManager.install(start.activity, 999L));
        }
    }

    @Test
    public void checkNowFromTheSettingsAndTheListOfUpdates() throws Exception {
        try (AppStart start = AppStart.start("")) {
            // The toolbar menu's settings, then the updates header.
            shadowOf(start.activity).clearNextStartedActivities();
            start.activity.primaryControls.getMenuHandler().menu.performIdentifierAction(R.id.action_settings, 0);
            AppSettings settings = AppStart.started(start.activity, AppSettings.class);
            // Index 3 is the updates header, the one that shows UpdateSettingsFragment.
            AppStart.header(settings, 3);
            UpdateSettingsFragment fragment = AppStart.shown(settings, UpdateSettingsFragment.class);
            Preference lastCheck = fragment.findPreference("last_check_timestamp");
            Preference checkNow = fragment.findPreference("btn_check_updates");
            // Before any check the timestamp is 0, which this format shows as 01-01-1970.
            assertTrue(lastCheck.getSummary().toString(), lastCheck.getSummary().toString().startsWith("Last check: 01-01-1970"));

            // Uses the same dd-MM-yyyy format as the summary, so only the date part has to match.
            String today = DateFormat.format("dd-MM-yyyy", System.currentTimeMillis()).toString();
            AppStart.click(fragment, checkNow);
            // Waits until the summary is no longer ..., so it is read after the check has
            // finished.
            assertTrue(AppStart.waitFor(() -> !"...".contentEquals(checkNow.getSummary())));
            // updates.json lists two versions above the app's: 1.11.7 and 1.11.8.
            assertEquals("Updates found: 2", checkNow.getSummary().toString());
            String lastLine = lastCheck.getSummary().toString();
            assertTrue(lastLine, lastLine.startsWith("Last check: " + today));
            RemoteRepository database = AppHolder.instance.getRepository();
            assertEquals("[1.11.7, 1.11.8]", names(database.findAll(DbUpdate.class)).toString());

            // A server that fails: the error, and the rows and the last check as they were.
            File broken = File.createTempFile("updates", ".json");
            // A truncated JSON array, which cannot be parsed, so the check fails.
            Files.write(broken.toPath(), "{\"updates\": [".getBytes(UTF_8));
            UpdateServer failing = UpdateServer.start(0, broken);
            try {
                // stopServer clears this property after the test, so it is not restored here.
                System.setProperty("stbemu.updates.url", failing.url());
                AppStart.click(fragment, checkNow);
                assertTrue(AppStart.waitFor(() -> !"...".contentEquals(checkNow.getSummary())));
                assertEquals("Error", checkNow.getSummary().toString());
            } finally {
                failing.stop();
            }
            // A failed check leaves both the last-check line and the stored rows as they were.
            assertEquals(lastLine, lastCheck.getSummary().toString());
            assertEquals("[1.11.7, 1.11.8]", names(database.findAll(DbUpdate.class)).toString());

            // The last-check line opens the list: each update with its details; an ignored one
            // is shown again with the show-ignored switch.
            AppStart.click(fragment, lastCheck);
            // The click starts UpdatesInfoActivity, and that same intent is then used to build and
            // set up the activity.
            Intent info = shadowOf(settings).getNextStartedActivity();
            assertEquals(UpdatesInfoActivity.class.getName(), info.getComponent().getClassName());
            UpdatesInfoActivity list = Robolectric.buildActivity(UpdatesInfoActivity.class, info).setup().get();
            ListView rows = list.findViewById(R.id.updates_list);
            assertEquals(2, rows.getAdapter().getCount());
            View newest = row(rows, "1.11.8");
            assertEquals("Details: Faster channel switching; the recordings list shows the channel name.",
                    ((TextView) newest.findViewById(R.id.tv_details)).getText().toString());
            newest.findViewById(R.id.btn_ignore).performClick();
            // With show-ignored off, an ignored row leaves the adapter at once, so only 1.11.7
            // remains.
            assertEquals(1, rows.getAdapter().getCount());
            ((CheckBox) list.findViewById(R.id.updates_show_ignored)).setChecked(true);
            assertEquals(2, rows.getAdapter().getCount());
            assertEquals("Stop ignoring", ((TextView) row(rows, "1.11.8").findViewById(R.id.btn_ignore)).getText().toString());
        }
    }

    @Test
    public void firmwareObjectChecksAndUpdatesTheImage() throws Exception {
        try (AppStart start = AppStart.start("")) {
            Object update = start.object("stbUpdate");
            // The image address is passed to the object as a JSON attribute before any check.
            callAsPage(update, "setAutoUpdateInitAttr", "{\"url\":\"" + server.url() + "files/imageupdate\"}");
            callAsPage(update, "startCheck", server.url() + "files/missing");
            // Waits until getStatus is no longer 23; for an address with no file behind it, the
            // value it settles on is 27.
            assertTrue(AppStart.waitFor(() -> status(update) != 23));
            assertEquals(27, status(update));

            callAsPage(update, "startCheck", server.url() + "files/imageupdate");
            assertTrue(AppStart.waitFor(() -> status(update) != 23));
            // A check of an existing image ends at 21, and the object then reports that image's
            // version and description.
            assertEquals(21, status(update));
            assertEquals("218", callAsPage(update, "getImageVersionStr"));
            assertEquals("Stand-in firmware image 2.18", callAsPage(update, "getImageDescStr"));

            callAsPage(update, "startUpdate", 1, server.url() + "files/imageupdate");
            // Waits for getPercents to reach 100; by then the status is 16 and the image's data
            // has been saved in the stored profile.
            assertTrue(AppStart.waitFor(() -> (int) callAsPage(update, "getPercents") == 100));
            assertEquals(16, status(update));
            StbProfile profile = AppHolder.instance.getRepository().findAll(StbProfile.class).get(0);
            assertEquals("218", profile.image_version);
            assertEquals("Stand-in firmware image 2.18", profile.image_description);
            assertEquals("Tue Mar 14 10:00:00 UTC 2023", profile.image_date);
        }
    }

    @Test
    public void recommendationsOpenTheirProfiles() throws Exception {
        String others = "";
        for (String name : new String[]{"Second", "Third", "Fourth"}) {
            others += "  - name: " + name + "\n    portal_url: http://127.0.0.1:9/" + name + "/\n";
        }
        try (AppStart start = AppStart.start("", others)) {
            Application application = RuntimeEnvironment.getApplication();
            Intent service = AppStart.startedService(UpdateRecommendationsService.class);
            assertNotNull(service);
            // The service is built from the intent the app asked to start and its command is run
            // once.
            Robolectric.buildService(UpdateRecommendationsService.class, service).create().startCommand(0, 1);
            NotificationManager notifications = application.getSystemService(NotificationManager.class);
            // Three notifications for four profiles, polled until all have been posted.
            assertTrue(AppStart.waitFor(() -> shadowOf(notifications).size() == 3));

            Map<String, Long> profiles = new HashMap<>();
            for (StbProfile profile : AppHolder.instance.getRepository().findAll(StbProfile.class)) {
                profiles.put(profile.name, profile.id);
            }
            assertEquals(4, profiles.size());
            Intent open = null;
            for (int id = 0; id < 3; id++) {
                Notification notification = shadowOf(notifications).getNotification(id);
                Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
                // The last saved intent is the one that opens MainActivity; open keeps the one
                // from id 2 for the end of the test.
                open = intents[intents.length - 1];
                assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
                // Each notification's title is a profile name, and its intent must carry that
                // profile's id as profile-id.
                assertEquals(profiles.get(notification.extras.getString(Notification.EXTRA_TITLE)),
                        (Long) open.getLongExtra("profile-id", 0));
            }
            assertEquals(3, shadowOf(notifications).size());

            Robolectric.buildActivity(MainActivity.class, open).setup();
            // Starting MainActivity with the intent makes its profile-id the current profile in
            // the settings.
            assertEquals(open.getLongExtra("profile-id", 0), (long) AppHolder.instance.getAppComponent3().getSettings().profile_id);
        }
    }

    private static int status(Object update) throws Exception {
        // getStatus comes back as an Object, so it is cast to int.
        return (int) callAsPage(update, "getStatus");
    }

    /** The dialog shown after {@code previous}, waiting for it while the main looper runs. */
    private static AlertDialog awaitDialog(Dialog previous) throws InterruptedException {
        // Polls for up to 10 s, every 10 ms, idling the main looper each round so that posted
        // dialogs get shown.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            // Only a showing dialog other than previous counts, so a dialog that is still on
            // screen is never returned twice.
            if (latest != null && latest != previous && latest.isShowing()) {
                return (AlertDialog) latest;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("No update offered");
    }

    /** Presses the dialog's button and checks again as MainActivity does: the next dialog, or none. */
    private static AlertDialog press(AlertDialog dialog, int button, AppStart start, boolean offered) throws Exception {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return check(start, dialog, offered);
    }

    private static AlertDialog check(AppStart start, AlertDialog previous, boolean offered) throws Exception {
        UpdateSettings state = AppHolder.instance.getAppComponent3().getState();
        long last = state.last_check_timestamp;
        // Lets at least two milliseconds pass, so a new check's timestamp differs from last.
        Thread.sleep(2);
        start.activity.checkForUpdates(true);
        if (offered) {
            return awaitDialog(previous);
        }
        assertTrue(AppStart.waitFor(() -> state.last_check_timestamp != last));
        // Gives a late dialog 200 ms to appear before asserting that none did.
        AppStart.idleFor(200);
        assertSame(previous, ShadowDialog.getLatestDialog());
        return null;
    }

    private static View row(ListView rows, String name) {
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a new view for each row.
            View row = rows.getAdapter().getView(i, null, rows);
            if (name.equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static TreeSet<String> names(List<DbUpdate> updates) {
        // A TreeSet sorts the names and drops duplicates, so the string form is the same whatever
        // order the rows come in.
        TreeSet<String> names = new TreeSet<>();
        for (DbUpdate update : updates) {
            names.add(update.version_name);
        }
        return names;
    }
}
