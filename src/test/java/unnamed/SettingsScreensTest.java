/*
 * Drives the settings screens through the clicks a user makes on the main activity. Drawer rows
 * and toolbar menu items start AppSettings, and each test takes the shown preference fragment and
 * edits, chooses or clicks its preferences through the AppStart helpers. Each change is checked
 * twice: on the live object that AppHolder.instance hands out, and on the copy read back with
 * stored(). The test then triggers the app's reaction, such as a reload, a broadcast or an
 * intercepted web request, and checks that too. The helpers confirm dialogs and idle the main
 * looper so the work a click posts has run before any assertion.
 */
package unnamed;

import static com.telvovia.stbemu.AppStart.click;
import static com.telvovia.stbemu.AppStart.edit;
import static com.telvovia.stbemu.AppStart.header;
import static com.telvovia.stbemu.AppStart.shown;
import static com.telvovia.stbemu.AppStart.stored;
import static com.telvovia.stbemu.AppStart.waitFor;
import static com.telvovia.stbemu.AppStart.webViewOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.provider.Settings;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telvovia.stbemu.AppStart;
import com.telvovia.stbemu.R;
import com.telvovia.stbemu.activities.AppSettings;
import com.telvovia.stbemu.activities.KeymapActivity;
import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.database.DBPortalDataDao;
import com.telvovia.stbemu.prefs.fragments.AboutFragment;
import com.telvovia.stbemu.prefs.fragments.CommonSettingsFragment;
import com.telvovia.stbemu.prefs.fragments.PlayerSettingsFragment;
import com.telvovia.stbemu.prefs.fragments.ProfilesFragment;
import com.telvovia.stbemu.prefs.fragments.UpdateSettingsFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Calendar;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings screens as a user opens them from the main screen's drawer and toolbar menu: each
 * shows and stores the database row the app reads, and the app acts on the change.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h720dp-land")
public class SettingsScreensTest {

    /**
     * Covers the password gate, the profile fragment's shown values and edits, installing and
     * removing a portal archive, and the device id derived from a seed.
     */
    @Test
    public void theDrawersProfileSettingsShowAndStoreTheProfileBehindThePassword() throws Exception {
        // The start text sets the device model, which the stb_model list and the profile row are
        // later expected to hold; closing the try block shuts the started app down.
        try (AppStart start = AppStart.start("    device:\n      model: mag-254\n")) {
            AppComponent3 settings = AppHolder.instance.getAppComponent3();
            // Set on the live settings object, not through a screen, so the next opening of the
            // settings asks for a password first.
            settings.getSettings().settings_password_protection = true;
            // Without this, the later null check and started() would see the activity the first
            // start opened instead of only what the drawer clicks start.
            shadowOf(start.activity).clearNextStartedActivities(); // the first start's welcome

            start.drawerRow(start.activity.getString(R.string.open_settings)).performClick();
            // A wrong password shows a toast and starts nothing; both checks rely on the looper
            // being idled inside answerPassword.
            answerPassword("1234");
            assertEquals("Wrong password!", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(start.activity).getNextStartedActivity());

            start.drawerRow(start.activity.getString(R.string.open_settings)).performClick();
            // With the accepted password the same drawer row starts AppSettings; its intent is
            // kept so the same screen can be rebuilt after the install.
            answerPassword("0000");
            AppSettings screen = AppStart.started(start.activity, AppSettings.class);
            Intent profileSettings = screen.getIntent();
            ProfileSettingsFragment profileScreen = shown(screen, ProfileSettingsFragment.class);
            // The fragment must show this profile row; stb_model matching the model given at start
            // shows that the start text reached the row.
            StbProfile profile = (StbProfile) settings.getCurrentProfile();
            assertEquals(start.portal.url(), ((EditTextPreference) profileScreen.findPreference("portal_url")).getText());
            assertEquals("mag-254", ((ListPreference) profileScreen.findPreference("stb_model")).getValue());
            assertEquals("mag-254", profile.stb_model);
            assertEquals("generic", ((ListPreference) profileScreen.findPreference("firmware")).getValue());
            assertEquals("ijk", ((ListPreference) profileScreen.findPreference("media_player")).getValue());

            // Entry 0 of the media_player list is exo here, and the live profile object must take
            // it as soon as the dialog item is clicked.
            choose(profileScreen, profileScreen.findPreference("media_player"), 0);
            assertEquals("exo", profile.media_player);

            // A different page on the same portal server, so the refresh below can load it from
            // there.
            String other = start.portal.url() + "index.html";
            edit(profileScreen, profileScreen.findPreference("portal_url"), other);
            assertEquals(other, profile.portal_url);
            // stored() reads the row back, so the edit has reached both the live object and the
            // database.
            assertEquals(other, stored(profile).portal_url);
            start.drawerRow(start.activity.getString(R.string.refresh)).performClick(); // refresh
            // The refresh row posts its reload; idling runs it before the web view's last loaded
            // URL is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(other, shadowOf(webViewOf(start.activity)).getLastLoadedUrl());

            // The install button unpacks a portal archive picked under <storage>/DIR (a folder opened in the
            // picker lists its own files) into the profile's webroot.
            File archive = new File(Environment.getExternalStorageDirectory(), "DIR/portals/portal.tar.gz");
            // The archive is written into a portals folder under DIR, so the picker needs two
            // clicks: one on the folder and one on the file.
            writeArchive(archive, "index.html", "<html>installed</html>");
            click(profileScreen, profileScreen.findPreference("install_portal_button"));
            AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            // The picker lists names as items; clicking a folder opens a new dialog with that
            // folder's files, so the latest dialog is fetched again before the second click.
            shadowOf(picker).clickOnItem(Arrays.asList(shadowOf(picker).getItems()).indexOf("portals"));
            picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            shadowOf(picker).clickOnItem(Arrays.asList(shadowOf(picker).getItems()).indexOf("portal.tar.gz"));
            File installed = new File(WebrootFileSystem.getWebrootPath(screen, profile.uuid), "index.html");
            // Unpacking finishes after the click returns, so the test polls for the file before
            // reading it.
            waitFor(installed::exists);
            assertEquals("<html>installed</html>", new String(Files.readAllBytes(installed.toPath()), StandardCharsets.UTF_8));
            // The page's /home/web is the installed portal.
            WebView page = webViewOf(start.activity);
            // The web view client's interception answers the request, not the network, so the
            // served body shows that the page's /home/web now maps to the profile's webroot.
            String served = new String(shadowOf(page).getWebViewClient().shouldInterceptRequest(page,
                    AppStart.get("file:///home/web/index.html")).getData().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(served, served.contains("<html>installed</html>"));
            // Installed, the button (on the screen opened again) removes it.
            screen = Robolectric.buildActivity(AppSettings.class, profileSettings).setup().get();
            profileScreen = shown(screen, ProfileSettingsFragment.class);
            Preference install = profileScreen.findPreference("install_portal_button");
            assertEquals(screen.getString(R.string.remove_portal), install.getTitle().toString());
            click(profileScreen, install);
            // Removal deletes the whole webroot folder, not only the file, and the title switches
            // back on the same preference object.
            assertFalse(installed.getParentFile().exists());
            assertEquals(screen.getString(R.string.install_portal), install.getTitle().toString());

            // A device id seed gives the profile's device id; resetting it goes back to the Android id's.
            Settings.Secure.putString(screen.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
            edit(profileScreen, profileScreen.findPreference("device_id_seed"), "seed");
            // The stored device id is the upper-case hex SHA-256 of the seed's UTF-8 bytes,
            // exactly as sha256 below computes it.
            assertEquals(sha256("seed"), stored(profile).device_id);
            // Reset asks for confirmation in a support-library dialog; its positive button stores
            // an empty seed, and the id then falls back to the hash of the Android id.
            click(profileScreen, profileScreen.findPreference("reset_device_id_btn"));
            ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("", stored(profile).device_id_seed);
            assertEquals(sha256("0123456789abcdef"), stored(profile).device_id);
        }
    }

    /**
     * Each common setting changed on screen must reach the AppSettings2 row in memory and in
     * storage, and the app must apply it.
     */
    @Test
    public void theDrawersCommonSettingsStoreTheAppSettingsAndTheAppActsOnThem() throws Exception {
        // Kept to read the application-wide locale and to send the boot broadcast outside the
        // activity.
        Application application = RuntimeEnvironment.getApplication();
        try (AppStart start = AppStart.start("")) {
            // The same row object the fragment writes to, so each change can be checked without a
            // reload.
            AppSettings2 row = AppHolder.instance.getAppComponent3().getSettings();
            shadowOf(start.activity).clearNextStartedActivities();

            start.drawerRow(start.activity.getString(R.string.common_settings)).performClick();
            AppSettings screen = AppStart.started(start.activity, AppSettings.class);
            CommonSettingsFragment common = shown(screen, CommonSettingsFragment.class);

            CheckBoxPreference pause = (CheckBoxPreference) common.findPreference("pause_media_in_background");
            // Checked at start, so one click turns pausing in the background off.
            assertTrue(pause.isChecked());
            click(common, pause);
            assertFalse(row.pause_media_in_background);
            assertFalse(stored(row).pause_media_in_background);

            // keyboard_show_focus depends on keyboard_type: it is disabled with the starting type
            // and enabled once entry 1 is chosen, as is keyboard_languages.
            assertFalse(common.findPreference("keyboard_show_focus").isEnabled());
            choose(common, common.findPreference("keyboard_type"), 1);
            assertEquals(Integer.valueOf(1), row.keyboard_type);
            assertTrue(common.findPreference("keyboard_show_focus").isEnabled());
            assertTrue(common.findPreference("keyboard_languages").isEnabled());

            // Entry 2 of app_language is de; the application's configuration must switch to that
            // first locale too, not only the row.
            choose(common, common.findPreference("app_language"), 2);
            assertEquals("de", row.app_language);
            assertEquals("de", application.getResources().getConfiguration().getLocales().get(0).getLanguage());

            // Start on boot, switched on here: the next boot starts MainActivity.
            click(common, common.findPreference("autostart_on_boot"));
            assertTrue(stored(row).autostart_on_boot);
            // The boot broadcast reaches its receiver only after the looper is idled; the receiver
            // starts MainActivity from the application, so the application's started-activity list
            // is read, not the activity's.
            application.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(MainActivity.class.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Each toolbar item and drawer row is checked by its effect, then the settings headers are
     * opened by their position in the header list.
     */
    @Test
    public void theToolbarMenusItemsAndTheSettingsHeadersDoTheirJobs() throws Exception {
        try (AppStart start = AppStart.start("")) {
            AppComponent3 settings = AppHolder.instance.getAppComponent3();
            Calendar lastCheck = Calendar.getInstance();
            lastCheck.set(2024, Calendar.MARCH, 5, 14, 5, 0);
            // A fixed last-check time on the state object, so the update screen's summary can be
            // matched against a known formatted value.
            settings.getState().last_check_timestamp = lastCheck.getTimeInMillis();
            // The menu is driven directly with performIdentifierAction, the same call a toolbar
            // click leads to.
            Menu menu = start.activity.primaryControls.getMenuHandler().menu;
            shadowOf(start.activity).clearNextStartedActivities();

            menu.performIdentifierAction(R.id.item_top_menu, 0);
            shadowOf(Looper.getMainLooper()).idle();
            // The top-menu item forwards a BTN_MENU event to the page as evaluated JavaScript.
            assertTrue(shadowOf(webViewOf(start.activity)).getLastEvaluatedJavascript().contains("fireEvent('BTN_MENU')"));

            menu.performIdentifierAction(R.id.action_screenshot, 0);
            shadowOf(Looper.getMainLooper()).idle();
            // The screenshot item toasts the path of the file it wrote; the toast text must name
            // an existing file.
            assertTrue(new File(ShadowToast.getTextOfLatestToast()).isFile());

            menu.performIdentifierAction(R.id.action_support, 0);
            // Support opens a view intent, presumably to an outside page or app, rather than one
            // of the app's activities.
            assertEquals(Intent.ACTION_VIEW, shadowOf(start.activity).getNextStartedActivity().getAction());

            start.drawerRow(start.activity.getString(R.string.keymap)).performClick();
            assertEquals(KeymapActivity.class.getName(),
                    shadowOf(start.activity).getNextStartedActivity().getComponent().getClassName());

            menu.performIdentifierAction(R.id.action_settings, 0);
            AppSettings screen = AppStart.started(start.activity, AppSettings.class);

            // Header 4 is About, header 3 updates and header 2 the player, by position.
            header(screen, 4);
            View about = shown(screen, AboutFragment.class).getView();
            // The year is computed at run time, so the check keeps passing as the year changes.
            assertEquals("© " + Calendar.getInstance().get(Calendar.YEAR) + " StbEmu",
                    ((TextView) about.findViewById(R.id.labelText)).getText().toString());
            assertEquals("googleplay : 10110600", ((TextView) about.findViewById(R.id.valueText)).getText().toString());

            header(screen, 3);
            String lastChecked = shown(screen, UpdateSettingsFragment.class).findPreference("last_check_timestamp")
                    .getSummary().toString();
            // The summary formats the stored timestamp as day-month-year with the time down to
            // seconds, which the expected text spells out.
            assertTrue(lastChecked, lastChecked.contains("05-03-2024 14:05:00"));

            // The player header's button opens the mpv player's settings, stored in its row.
            header(screen, 2);
            ((ViewGroup) shown(screen, PlayerSettingsFragment.class).getView()).getChildAt(0).performClick();
            AppSettings mpvScreen = AppStart.started(screen, AppSettings.class);
            MpvPlayerSettingsFragment mpv = shown(mpvScreen, MpvPlayerSettingsFragment.class);
            // getModule returns the mpv row that the fragment edits; its video_sync default is
            // checked before any edit.
            MpvPlayerSettings mpvRow = (MpvPlayerSettings) settings.getModule(MpvPlayerSettings.class);
            assertEquals("audio", mpvRow.video_sync);
            CheckBoxPreference hardwareDecoding = (CheckBoxPreference) mpv.findPreference("hardware_decoding");
            assertTrue(hardwareDecoding.isChecked());
            click(mpv, hardwareDecoding);
            // One click on the checked box stores false in the mpv row.
            assertFalse(stored(mpvRow).hardware_decoding);

            // The button below the headers closes the settings.
            screen.findViewById(R.id.single_button).performClick();
            // The single button finishes the activity instead of starting another one.
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void theProfileSubmenuSwitchesProfilesAndRemovingOneRemovesItsPortalData() throws Exception {
        // The init file's profiles of this edition are imported, not another edition's.
        try (AppStart start = AppStart.start("", "  - name: Other portal\n    portal_url: PORTAL/index.html\n"
                + "    target_app: {package_name: com.telvovia.stb.emu.free}\n"
                + "  - name: Another edition's\n    portal_url: PORTAL/\n    target_app: {package_name: com.example.other}\n")) {
            // Only one of the two init entries is imported, so the submenu should hold the first
            // start's profile plus that one.
            AppComponent3 settings = AppHolder.instance.getAppComponent3();
            RemoteRepository database = AppHolder.instance.getRepository();
            Menu menu = start.activity.primaryControls.getMenuHandler().menu;
            PowerJsBridge first = start.object("gSTB");
            // Saves user data under the starting profile, so that the switched-to profile can
            // later be shown to see none of it.
            AppStart.fromPage(() -> { first.SaveUserData("favourites", "[1,2]"); return null; });

            // Opening the submenu item builds the profile list; the running profile is the checked
            // item, and each item gets its own id.
            menu.performIdentifierAction(R.id.menu_select_profile, 0);
            SubMenu profiles = menu.findItem(R.id.menu_select_profile).getSubMenu();
            assertEquals(2, profiles.size());
            assertEquals("Other portal", profiles.getItem(0).getTitle().toString());
            assertEquals("Stand-in portal", profiles.getItem(1).getTitle().toString());
            assertFalse(profiles.getItem(0).isChecked());
            assertTrue(profiles.getItem(1).isChecked());
            assertNotEquals(profiles.getItem(0).getItemId(), profiles.getItem(1).getItemId());

            ((MenuBuilder) profiles).performItemAction(profiles.getItem(0), 0);
            // The switch runs on the main looper and loads the new profile's URL; the expected URL
            // shows that PORTAL in the init text became the served portal's address.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(start.portal.url() + "index.html", shadowOf(webViewOf(start.activity)).getLastLoadedUrl());
            StbProfile other = (StbProfile) settings.getCurrentProfile();
            assertEquals("Other portal", other.name);

            // Fetched from the web view after the switch rather than reusing the object taken
            // before it.
            PowerJsBridge gSTB = (PowerJsBridge) shadowOf(webViewOf(start.activity)).getJavascriptInterface("gSTB");
            // An empty string for a key this profile never saved, although the first profile saved
            // it.
            assertEquals("", AppStart.fromPage(() -> gSTB.LoadUserData("favourites"))); // each profile's own
            // SetEnv leaves PortalData rows for the current profile, which removing the profile
            // below must delete.
            AppStart.fromPage(() -> gSTB.SetEnv("{\"portal_key\":\"1\"}"));
            assertFalse(database.findMany(PortalData.class, DBPortalDataDao.Properties.ProfileId.eq(other.id)).isEmpty());

            // A row of the settings' profile list opens that profile's settings.
            shadowOf(start.activity).clearNextStartedActivities();
            menu.performIdentifierAction(R.id.action_settings, 0);
            AppSettings screen = AppStart.started(start.activity, AppSettings.class);
            ListView list = shown(screen, ProfilesFragment.class).getView().findViewById(R.id.profile_list);
            // Row 0 is the other profile, in the same order as the submenu; its profile button
            // opens that profile's settings.
            list.getAdapter().getView(0, null, list).findViewById(R.id.profile_button).performClick();
            assertEquals(other.id, shown(AppStart.started(screen, AppSettings.class), ProfileSettingsFragment.class).profile.id);

            // The running profile is removed from the profile list of the settings.
            list.getAdapter().getView(0, null, list).findViewById(R.id.remove_button).performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Confirming the removal of the running profile deletes its row and its PortalData,
            // switches back to the remaining profile, and points profile_id at it.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(database.findById(StbProfile.class, other.id));
            assertTrue(database.findMany(PortalData.class, DBPortalDataDao.Properties.ProfileId.eq(other.id)).isEmpty());
            assertEquals("Stand-in portal", ((StbProfile) settings.getCurrentProfile()).name);
            assertEquals(((StbProfile) settings.getCurrentProfile()).id, settings.getSettings().profile_id);
            // The adapter drops the removed row as well.
            assertEquals(1, list.getAdapter().getCount());

            // Removing the last one: a new default profile is stored in its place, and its settings open.
            list.getAdapter().getView(0, null, list).findViewById(R.id.remove_button).performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Removing the only profile leaves a newly made one as current; it is compared by uuid
            // with the row that profile_id names.
            StbProfile made = (StbProfile) settings.getCurrentProfile();
            assertEquals(made.uuid, database.findById(StbProfile.class, settings.getSettings().profile_id).uuid);
            shadowOf(start.activity).clearNextStartedActivities();
            // Even right after that replacement, the drawer's settings row must reach
            // ProfileSettingsFragment for the new profile.
            start.drawerRow(start.activity.getString(R.string.open_settings)).performClick();
            shown(AppStart.started(start.activity, AppSettings.class), ProfileSettingsFragment.class);
        }
    }

    /**
     * Idles first so the dialog the click posted exists, fills its EditText and confirms, then
     * idles again so the toast or the started activity is in place for the caller's check.
     */
    private static void answerPassword(String password) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a list preference's dialog and picks the entry at {@code index}. */
    private static void choose(PreferenceFragment fragment, Preference preference, int index) {
        click(fragment, preference);
        // Items follow the entry order, so the index picks an entry by position; idling lets the
        // change listener store the value before any assertion.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a gzip tar with a folder entry followed by one file, creating the parent folders
     * first. The entry size must equal the UTF-8 byte count, or closing the entry fails.
     */
    private static void writeArchive(File archive, String name, String text) throws Exception {
        archive.getParentFile().mkdirs();
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new GZIPOutputStream(new FileOutputStream(archive)))) {
            // Packed from a folder: its own entry comes first.
            tar.putArchiveEntry(new TarArchiveEntry("./"));
            tar.closeArchiveEntry();
            TarArchiveEntry entry = new TarArchiveEntry(name);
            entry.setSize(data.length);
            tar.putArchiveEntry(entry);
            tar.write(data);
            tar.closeArchiveEntry();
        }
    }

    /**
     * Returns the SHA-256 of the UTF-8 text as upper-case hex, two digits per byte, so a byte 0x0a
     * becomes 0A and the whole result is 64 characters.
     */
    private static String sha256(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
