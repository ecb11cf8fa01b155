/*
 * Lists the backup zips in the backup folder and restores the one the user confirms. A tap on a
 * row opens a yes/no dialog, and yes calls restoreBackup. restoreBackup reads each zip entry as
 * JSON and handles it by name: settings are copied onto the settings row, profiles are merged by
 * uuid, and remote controls are replaced in one transaction. dao and profileStore must be set,
 * through RestoreFragmentInjector, before a restore runs. One alert at the end reports success or
 * an invalid backup.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import com.telvovia.stbemu.R;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telvovia.stbemu.activities.SaveRestoreSettingsActivity;
import com.telvovia.stbemu.database.DBPortalDataDao;
import com.telvovia.stbemu.database.DBProfileDao;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.greenrobot.greendao.query.QueryBuilder;

public final class RestoreFragment extends Fragment {
    /**
     * Holds the inflated list panel; its itemList shows the backups and its emptyText serves as
     * the empty view.
     */
    private ListPanelBinding binding;
    protected AppComponent3 profileStore;
    protected RemoteRepository dao;

    public RestoreFragment() {
        AppHolder.instance.inject(this);
    }

    @Override
    public final void a(Bundle savedState) {
        super.a(savedState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        this.binding = (ListPanelBinding) DataBindingUtil.inflate(inflater, R.layout.list_panel, container, false);
        // The adapter scans the folder only when it is built, so the list shows the files present
        // when the view was created.
        this.binding.itemList.setAdapter(new RestoreFragment.BackupAdapter(this.t()));
        this.binding.itemList.requestFocus();
        // List item clicks and the per-row BackupItemClickListener both lead to showRestoreDialog
        // with the entry's path.
        this.binding.itemList.setOnItemClickListener(new ItemClickListener(this));
        // "No backups" shows only while the list is empty.
        this.binding.itemList.setEmptyView(this.binding.emptyText);
        return this.binding.rootLayout;
    }

    @Override
    public final void k() {
        super.k();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void h() {
        super.h();
    }

    // Copies every non-null declared field of source into target; both must be of the same class.
    private static <T> void copyFields(T source, T target) {
        // getDeclaredFields returns only fields declared on that exact class, so inherited fields
        // are not copied. Because null source values are skipped, a backup cannot clear a target
        // value. On a class mismatch nothing is copied.
        if (!source.getClass().equals(target.getClass())) {
            Logger.error("copyFrom: Source class and target class should match!");
        } else {
            Field[] fields = source.getClass().getDeclaredFields();
            int count = fields.length;

            for (int index = 0; index < count; ++index) {
                Field field = fields[index];
                // Needed so that private fields can be read and written.
                field.setAccessible(true);

                try {
                    Object value = field.get(source);
                    if (value != null) {
                        field.set(target, value);
                    }
                } catch (IllegalAccessException e) {
                    Logger.error(e);
                }
            }
        }

    }

    /**
     * Parses the profiles section and merges each profile into the database by uuid, then
     * reattaches channels for it.
     */
    private void restoreProfiles(Gson converter, String json) {
        BackupProfiles backup = converter.fromJson(json, BackupProfiles.class);
        // Arguments of a removed log call
        Object[] metadataLogArgs = new Object[]{backup.metadata};
        Iterator iterator = backup.profiles.iterator();

        while (iterator.hasNext()) {
            StbProfile profile = (StbProfile) iterator.next();
            Object[] uuidLogArgs = new Object[]{profile.uuid};
            // Matching on uuid updates a profile that is already stored instead of adding a second
            // copy.
            StbProfile existing = this.dao.find(StbProfile.class, DBProfileDao.Properties.Uuid.eq(profile.uuid));
            if (existing != null) {
                copyFields(profile, existing);
                this.restorePortals(existing);
                this.dao.getIdOf(existing);
            } else {
                ProfileData newProfile = this.profileStore.getConfig();
                // The backup id is cleared first so that copyFields does not carry it into newProfile.
                profile.id = null;
                copyFields(profile, newProfile);

                try {
                    // A constraint clash is logged as a warning and the insert skipped, but
                    // restorePortals still runs for newProfile below.
                    this.dao.insert(newProfile);
                } catch (SQLiteConstraintException e) {
                    Logger.warn("Profile %s  already exists. Skipping", profile);
                }

                this.restorePortals(newProfile);
            }
        }

        try {
            // Backups made by older app versions need the database upgrade applied again
            if (backup.metadata.get("app_version").getAsInt() < 10080000) {
                DbUpgradeHelper.updateStbModelAndPlayer(this.dao.getSession());
            }
        } catch (Exception e) {
            Logger.error(e);
        }

    }

    /**
     * With a null profile id, deleting its stored portals is skipped but the channels are still
     * reassigned to that null id.
     */
    private void restorePortals(ProfileData profile) {
        Long profileId = profile.getId();
        Object[] idLogArgs = new Object[]{profileId};
        if (profile.getId() != null) {
            this.dao.deleteAll(((QueryBuilder) this.dao.query(PortalData.class).get()).where(DBPortalDataDao.Properties.ProfileId.eq(profileId)).build().list());
        }

        // One catch wraps the whole loop, so a failure on one channel leaves the remaining
        // channels untouched.
        try {
            Iterator iterator = profile.getChannels().iterator();

            while (iterator.hasNext()) {
                ChannelItem channel = (ChannelItem) iterator.next();
                channel.clearId();
                channel.setProfileId(profileId);
                Object[] channelLogArgs = new Object[]{channel};
                this.dao.update(channel);
            }
        } catch (Exception e) {
            Logger.error(e);
        }

    }

    /**
     * Collects the absolute paths of files whose names match the pattern BackupClickListener
     * writes.
     */
    private static ArrayList<String> listBackupFiles() {
        ArrayList<String> paths = new ArrayList<>();
        File folder = new File(SaveRestoreSettingsActivity.getBackupFolder());

        try {
            StringBuilder logMessage = new StringBuilder("Folder: ");
            logMessage.append(folder.getAbsolutePath());
            File[] files;
            // listFiles returns null when the folder is missing or is not a directory; the
            // resulting NullPointerException is caught below, and the list comes back empty.
            int count = (files = folder.listFiles()).length;

            for (int index = 0; index < count; ++index) {
                File file = files[index];
                String name = file.getName();
                if (name.startsWith("stbemu.backup-") && name.endsWith(".zip")) {
                    paths.add(file.getAbsolutePath());
                }
            }
        } catch (NullPointerException e) {
            Logger.error(e);
        }

        return paths;
    }

    final void showRestoreDialog(String path) {
        AlertDialog dialog = (new AlertDialog.Builder(this.v())).create();
        dialog.setTitle(this.getString(R.string.app_restore_title));
        dialog.setMessage(this.getString(R.string.app_restore_message));
        // -1 and -2 are the platform's positive and negative dialog buttons: yes starts the
        // restore, and no only dismisses.
        dialog.setButton(-1, this.getString(R.string.app_restore_yes), new RestoreClickListener(this, path));
        dialog.setButton(-2, this.getString(R.string.app_restore_no), DismissListener.DISMISS);
        dialog.show();
    }

    /**
     * Static helper used by DismissListener.
     */
    static final void dismiss(DialogInterface dialog) {
        dialog.dismiss();
    }

    /**
     * Applies each known entry of the zip in the order it is enumerated. A section that is already
     * applied stays applied even if a later one fails.
     */
    final void restoreBackup(String backupFile) {
        ZipFile zip = null;
        boolean restored = false;

        try {
            // A file that is not a valid zip throws IOException here, so restored stays false.
            zip = new ZipFile(backupFile);
            Gson converter = new Gson();

            Enumeration entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                Object[] entryLogArgs = new Object[]{entry.getName()};
                // The whole entry is read into a string before it is dispatched by name.
                String json = StreamUtils.readToString(new BufferedInputStream(zip.getInputStream(entry)));

                switch (entry.getName()) {
                    case "settings.json": {
                        BackupSettings backupSettings = converter.fromJson(json, BackupSettings.class);
                        // The settings row with id 1 is updated in place; if the backup has no
                        // settings object, the row is passed on unchanged.
                        AppSettings2 settings = this.dao.findById(AppSettings2.class, 1L);
                        if (backupSettings.settings != null) {
                            StringBuilder logMessage = new StringBuilder("restoring settings with id: ");
                            logMessage.append(backupSettings.settings.id);
                            logMessage = new StringBuilder("metadata: ");
                            logMessage.append(backupSettings.metadata.toString());
                            copyFields(backupSettings.settings, settings);
                        }

                        this.dao.getIdOf(settings);
                        break;
                    }
                    case "profiles.json":
                        this.restoreProfiles(converter, json);
                        break;
                    case "remote_controls.json": {
                        BackupRemoteControls backupControls = converter.fromJson(json, BackupRemoteControls.class);
                        try {
                            // Replaces all stored remote controls with the ones from the backup
                            this.dao.getDatabase().runInTx(() -> {
                                // Keys refer to their control through remoteControlId, and they
                                // are deleted before the controls.
                                this.dao.deleteAll(RemoteControlKey.class);
                                this.dao.deleteAll(RemoteControl.class);
                                Iterator controls = backupControls.remoteControls.iterator();

                                while (controls.hasNext()) {
                                    BackupRemoteControl backupControl = (BackupRemoteControl) controls.next();
                                    RemoteControl remoteControl = new RemoteControl();
                                    Object[] nameLogArgs = new Object[]{backupControl.name};
                                    remoteControl.name = backupControl.name;
                                    Long remoteControlId = this.dao.insert(remoteControl);
                                    // Keys are inserted only when the control insert returned an
                                    // id, and each key is given that new id in place of the one
                                    // from the backup.
                                    if (remoteControlId != null) {
                                        Iterator keys = backupControl.keys.iterator();

                                        while (keys.hasNext()) {
                                            RemoteControlKey key = (RemoteControlKey) keys.next();

                                            try {
                                                key.remoteControlId = remoteControlId;
                                                this.dao.insert(key);
                                            } catch (SQLiteConstraintException e) {
                                                DeviceUtils.showToast(this.t(), String.format(this.getString(R.string.app_restore_failed_to_restore_a_key), "(" + key.key + ": " + key.action + ")"));
                                            }
                                        }
                                    }
                                }
                            });
                        } catch (SQLiteConstraintException e) {
                            Logger2.getInstance().reporter.report(e);
                        } catch (Exception e) {
                            Logger.error(e);
                            Logger2.getInstance().reporter.report(e);
                            DeviceUtils.showAlert(this.t(), R.string.error, R.string.app_restore_error, false);
                        }
                        break;
                    }
                    // Entries with any other name are ignored.
                    default:
                        Object[] unknownLogArgs = new Object[]{entry.getName()};
                        break;
                }
            }
            restored = true;
        } catch (IOException | JsonParseException e) {
            Logger.error(e);
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    Logger.error(e);
                }
            }
        }

        // A file that is no zip, or whose JSON is broken, is not a valid backup.
        DeviceUtils.showAlert(this.v(), R.string.app_restore_title, restored ? R.string.app_restore_success : R.string.app_restore_error_invalid, false);
    }

    /**
     * Builds every BackupEntry once, in the constructor, from listBackupFiles.
     */
    final class BackupAdapter extends ArrayAdapter<RestoreFragment.BackupEntry> {
        final Context context;
        final RestoreFragment fragment;

        BackupAdapter(Context ctx) {
            super(ctx, 0);
            this.fragment = RestoreFragment.this;
            this.context = ctx;

            try {
                ArrayList files = listBackupFiles();
                ArrayList list = new ArrayList();
                Iterator iterator = files.iterator();

                // Entries are collected in a separate list and added only after the loop, so a
                // NullPointerException leaves the adapter empty and shows a toast instead.
                while (iterator.hasNext()) {
                    String path = (String) iterator.next();
                    File f = new File(path);
                    BackupEntry of = new BackupEntry();
                    of.path = path;
                    of.fileName = f.getName();
                    of.folder = f.getParentFile().getAbsolutePath();
                    // Turns "stbemu.backup-<date>.zip" back into a readable date
                    of.label = path
                            .substring(of.folder.length() + 15)
                            .replace("-", " ")
                            .replace("_", ":")
                            .replace(".zip", "");
                    list.add(of);
                }

                this.addAll(list);
            } catch (NullPointerException e) {
                DeviceUtils.showToast(this.getContext(), "Error: " + e.getMessage());
            }

        }

        @Override
        public final View getView(int position, View view, ViewGroup parent) {
            RestoreFragment.ViewHolder holder;
            if (view == null) {
                view = ((Activity) this.context).getLayoutInflater().inflate(R.layout.restore_list_item, parent, false);
                view.setClickable(true);
                holder = new RestoreFragment.ViewHolder();
                holder.nameView = (TextView) view.findViewById(R.id.name);
                holder.labelView = (TextView) view.findViewById(R.id.label);
                holder.folderView = (TextView) view.findViewById(R.id.folder);
                view.setTag(holder);
            } else {
                holder = (RestoreFragment.ViewHolder) view.getTag();
            }

            RestoreFragment.BackupEntry item = this.getItem(position);
            holder.nameView.setText(item.fileName);
            holder.labelView.setText(item.label);
            holder.folderView.setText(item.folder);
            view.setOnClickListener(new BackupItemClickListener(this, item));
            return view;
        }
    }

    /**
     * path is the absolute file path, folder is its parent directory, and label is the readable
     * date shown in the list.
     */
    final class BackupEntry {
        String path;
        String fileName;
        String label;
        String folder;
    }

    /**
     * Caches the row's three text views so that getView does not look them up again when a row is
     * reused.
     */
    final class ViewHolder {
        TextView nameView;
        TextView labelView;
        TextView folderView;

        private ViewHolder() {
        }
    }
}
