/*
 * Shows the backup and restore navigation fragment and gives the screens that write and list
 * backups one shared backup folder path.
 */
package com.telvovia.stbemu.activities;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;

import com.telvovia.stbemu.R;

import java.io.File;

import unnamed.NavigationFragment;

/**
 * Backup and restore of the settings: starts on the two-button navigation screen, which replaces
 * itself with the backup or the restore screen.
 */
public class SaveRestoreSettingsActivity extends AppCompatActivity {

    /**
     * The folder backups are written to and listed from: "StbEmu" on the external storage, made
     * when missing.
     */
    public static String getBackupFolder() {
        File folder = new File(Environment.getExternalStorageDirectory(), "StbEmu");
        // The path is returned whether or not mkdirs made anything; an existing folder is simply
        // kept.
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.app_restore_title);
        setContentView(R.layout.fragment_host);
        // This runs only on a fresh start; after a recreation the fragment manager restores
        // whichever screen was showing.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_host, new NavigationFragment())
                    .commit();
        }
    }
}
