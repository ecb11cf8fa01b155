/*
 * Writes a backup zip of the database when the save button is pressed. saveBackup builds three
 * JSON sections: the settings row, every profile with its portal rows, and every remote control
 * with its keys. Each section carries the same metadata object, and each becomes one archive entry
 * at the given path. It returns false when the output file cannot be opened; an entry that fails
 * to write, or a failed close, is only logged. The constructor runs injection, and dao must be set
 * before saveBackup runs.
 */
package unnamed;

import com.telvovia.stbemu.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.telvovia.stbemu.database.DBPortalDataDao;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipOutputStream;

import org.greenrobot.greendao.query.QueryBuilder;

public final class BackupFragment extends Fragment {
    /**
     * Used for every database read in saveBackup; it is assigned through
     * BackupFragmentInjector.setDao.
     */
    protected RemoteRepository dao;

    public BackupFragment() {
        AppHolder.instance.inject(this);
    }

    @Override
    public final void a(Bundle savedState) {
        super.a(savedState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View view = inflater.inflate(R.layout.simple_panel, container, false);
        Button button = (Button) view.findViewById(R.id.save_button);
        // The listener builds the file path and calls saveBackup; focus is requested so the button
        // is selected when the panel opens.
        button.setOnClickListener(new BackupClickListener(this));
        button.setClickable(true);
        button.requestFocus();
        return view;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void h() {
        super.h();
    }

    final boolean saveBackup(String path) {
        GsonBuilder builder = new GsonBuilder();
        // Only fields marked @Expose are serialized, so the annotations on the settings, profile
        // and remote-control classes decide what goes into the backup.
        builder.excludeFieldsWithoutExposeAnnotation();
        Gson converter = builder.create();

        HashMap sections = new HashMap();
        BackupSettings backupSettings = new BackupSettings();
        // The settings live in the row with id 1, and RestoreFragment writes back to that same
        // row.
        backupSettings.settings = this.dao.findById(AppSettings2.class, 1L);
        backupSettings.metadata = buildMetadata();

        // The map keys become entry names that match the names RestoreFragment switches on;
        // because this is a HashMap, the entries land in the zip in no fixed order.
        sections.put("settings", (JsonObject) converter.toJsonTree(backupSettings));
        sections.put("profiles", this.buildProfiles(converter));
        sections.put("remote_controls", this.buildRemoteControls(converter));
        // Arguments of a removed log call
        Object[] logArgs = new Object[]{sections.toString()};

        BackupArchive archive = new BackupArchive(path);

        boolean saved;
        try {
            // A path that cannot be opened throws here, which leads to the false return below.
            archive.zip = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(archive.path)));
            Iterator iterator = sections.entrySet().iterator();

            // Each section is written as "<name>.json" into the archive
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                JsonElement section = (JsonElement) sections.get(entry.getKey());

                try {
                    archive.addEntry((String) entry.getKey() + ".json", new ByteArrayInputStream(section.toString().getBytes()));
                } catch (IOException e) {
                    // A failed section does not stop the others, and saved is still set to true
                    // afterwards.
                    Logger.error(e);
                }
            }

            saved = true;
        } catch (IOException e) {
            Logger.error(e);
            // The finally block still runs before this return, so close is attempted even here.
            return false;
        } finally {
            try {
                archive.close();
            } catch (IOException e) {
                Logger.error(e);
            }

        }

        return saved;
    }

    /**
     * Holds fixed flavor and version values; on restore, app_version decides whether the database
     * upgrade is run again.
     */
    private static JsonObject buildMetadata() {
        JsonObject metadata = new JsonObject();
        metadata.add("app_flavor", new JsonPrimitive("googleplay"));
        metadata.add("app_version", new JsonPrimitive(Integer.valueOf(10110600)));
        return metadata;
    }

    /**
     * Attaches each profile's PortalData rows, matched on its id, so that they serialize inside
     * the profile. If the query throws IllegalArgumentException, that profile keeps whatever list
     * it already had.
     */
    private JsonObject buildProfiles(Gson converter) {
        BackupProfiles backup = new BackupProfiles();
        backup.profiles = this.dao.listAll(StbProfile.class);
        Iterator iterator = backup.profiles.iterator();

        while (iterator.hasNext()) {
            StbProfile profile = (StbProfile) iterator.next();

            try {
                profile.dbPortalDataList = ((QueryBuilder) this.dao.query(PortalData.class).get()).where(DBPortalDataDao.Properties.ProfileId.eq(profile.id)).build().list();
            } catch (IllegalArgumentException e) {
                Logger.error(e);
            }
        }

        backup.metadata = buildMetadata();
        return (JsonObject) converter.toJsonTree(backup);
    }

    /**
     * Only the name and keys of each control are backed up, and restore gives controls and keys
     * fresh ids.
     */
    private JsonObject buildRemoteControls(Gson converter) {
        BackupRemoteControls backup = new BackupRemoteControls();
        backup.remoteControls = new ArrayList();
        backup.metadata = buildMetadata();
        Iterator iterator = this.dao.listAll(RemoteControl.class).iterator();

        while (iterator.hasNext()) {
            RemoteControl remoteControl = (RemoteControl) iterator.next();
            BackupRemoteControl backupControl = new BackupRemoteControl();
            backupControl.name = remoteControl.name;
            backupControl.keys = remoteControl.getKeys();
            backup.remoteControls.add(backupControl);
        }

        return (JsonObject) converter.toJsonTree(backup);
    }
}
