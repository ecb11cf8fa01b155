/*
 * One test walks through backup and restore on the real screens. open moves from the drawer to the
 * save/restore screen and presses a button; restore picks a file from the list and confirms it;
 * stored snapshots profiles and keys as sorted strings so that whole states can be compared. Order
 * matters: the list is checked empty before any backup, and the damaged zip is written into the
 * backup folder so that it appears in the list.
 */
package com.telvovia.stbemu.activities;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telvovia.stbemu.AppStart;
import com.telvovia.stbemu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AppHolder;
import unnamed.RemoteControlKey;
import unnamed.RemoteRepository;
import unnamed.StbProfile;

/** Backup and restore from the drawer's row: the backup file, the restore list, a restore and a damaged file. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h720dp-land")
public class SaveRestoreSettingsActivityTest {

    /** The drawer's save/restore row, then the screen's backup (negative) or restore (positive) button. */
    private static View open(AppStart start, int button) {
        start.drawerRow(start.activity.getString(R.string.save_restore)).performClick();
        // Every call opens a new screen from the main activity, so each open starts from a fresh
        // screen.
        SaveRestoreSettingsActivity screen = AppStart.started(start.activity, SaveRestoreSettingsActivity.class);
        screen.findViewById(button).performClick();
        // The button's change to the screen is posted, and idling makes fragment_host hold the new
        // content before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.findViewById(R.id.fragment_host);
    }

    /** Picks the restore list's row for {@code fileName}, confirms, and gives the message shown. */
    private static String restore(AppStart start, String fileName) {
        ListView list = open(start, R.id.positiveButton).findViewById(R.id.item_list);
        // Each row is built fresh with a null convertView. Every row whose name matches is
        // clicked, and none is clicked if the file is absent.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (fileName.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) {
                row.performClick();
            }
        }
        // A row click raises a confirmation, and its positive button starts the restore.
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the latest alert is the outcome message, which has replaced the
        // confirmation as the most recent dialog.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static List<String> stored(RemoteRepository repository) {
        List<String> rows = new ArrayList<>();
        for (StbProfile profile : repository.listAll(StbProfile.class)) {
            rows.add(profile.getName() + " " + profile.portal_url);
        }
        for (RemoteControlKey key : repository.listAll(RemoteControlKey.class)) {
            rows.add(key.key + " " + key.action + " " + key.is_long_press);
        }
        // Sorting makes the comparison independent of repository order; a key row reads, for
        // example, "4 BTN_EXIT false".
        Collections.sort(rows);
        return rows;
    }

    @Test
    public void backupRestoresDeletedProfilesAndKeysAndDamagedFileChangesNothing() throws Exception {
        try (AppStart start = AppStart.start("")) {
            RemoteRepository repository = AppHolder.instance.getRepository();
            List<String> before = stored(repository);
            // The start has stored the portal's profile and a key row reading 4 BTN_EXIT false,
            // and both are expected back after the restore.
            assertTrue(before.contains("Stand-in portal " + start.portal.url()) && before.contains("4 BTN_EXIT false"));

            // "No backups" while there is none.
            ListView empty = open(start, R.id.positiveButton).findViewById(R.id.item_list);
            assertEquals(0, empty.getCount());
            assertEquals(View.VISIBLE, empty.getEmptyView().getVisibility());

            open(start, R.id.negativeButton).findViewById(R.id.save_button).performClick();
            // listFiles gives null when the folder does not exist, so this check also relies on
            // the save having created the folder.
            File[] backups = new File(SaveRestoreSettingsActivity.getBackupFolder()).listFiles();
            assertEquals(1, backups.length);
            String backup = backups[0].getName();

            // The list labels the backup with its date.
            ListView list = open(start, R.id.positiveButton).findViewById(R.id.item_list);
            assertEquals(View.GONE, list.getEmptyView().getVisibility());
            String label = ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.label)).getText().toString();
            // The label is the file name without its prefix and .zip, with dashes shown as spaces
            // and underscores as colons. For example, stbemu.backup-X-Y_Z.zip shows as "X Y:Z".
            assertEquals(backup.replace("stbemu.backup-", "").replace("-", " ").replace("_", ":").replace(".zip", ""), label);

            // Both tables are emptied, so the restore has to bring back every row.
            repository.deleteAll(StbProfile.class);
            repository.deleteAll(RemoteControlKey.class);
            assertEquals(start.activity.getString(R.string.app_restore_success), restore(start, backup));
            assertEquals(before, stored(repository));

            // A backup whose profiles are broken JSON: nothing changes, and the error is shown.
            File damaged = new File(SaveRestoreSettingsActivity.getBackupFolder(), "stbemu.backup-damaged.zip");
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(damaged))) {
                zip.putNextEntry(new ZipEntry("profiles.json"));
                // The JSON breaks off after a key, so parsing profiles.json fails.
                zip.write("{\"profiles\": [{\"name\": ".getBytes(UTF_8));
            }
            // Keys are removed first, so a restore that wrote anything at all would make the
            // snapshot differ.
            repository.deleteAll(RemoteControlKey.class);
            List<String> withoutKeys = stored(repository);
            assertEquals(start.activity.getString(R.string.app_restore_error_invalid), restore(start, damaged.getName()));
            assertEquals(withoutKeys, stored(repository));
        }
    }
}
