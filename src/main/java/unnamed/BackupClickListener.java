/*
 * Runs when the save button is pressed: it builds a time-stamped zip path in the backup folder,
 * asks BackupFragment.saveBackup to write it, and shows a success or failure alert that names the
 * path.
 */
package unnamed;

import com.telvovia.stbemu.R;
import android.content.Context;
import android.view.View;

import com.telvovia.stbemu.activities.SaveRestoreSettingsActivity;

import java.util.Date;

final class BackupClickListener implements View.OnClickListener {
    private final BackupFragment fragment;

    @Override
    public final void onClick(View view) {
        BackupFragment fragment = this.fragment;
        Date date = new Date();
        // Date.toString() output contains spaces and colons, which become '-' and '_' in the file
        // name; RestoreFragment's list undoes these swaps to show a readable label.
        String path = SaveRestoreSettingsActivity.getBackupFolder() + "/"
                + String.format("stbemu.backup-%s.zip", date.toString().replace(" ", "-").replace(":", "_"));
        Object[] logArgs = new Object[]{path};
        Context context = fragment.t();
        if (fragment.saveBackup(path)) {
            DeviceUtils.showAlert(context, context.getString(R.string.app_restore_title), String.format(context.getString(R.string.app_backup_success), path), false);
        } else {
            DeviceUtils.showAlert(context, context.getString(R.string.app_backup_failed), String.format(context.getString(R.string.app_backup_error), path), false);
        }

    }

    BackupClickListener(BackupFragment fragment) {
        this.fragment = fragment;
    }
}
