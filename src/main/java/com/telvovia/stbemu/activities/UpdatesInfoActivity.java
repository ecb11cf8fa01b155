/*
 * Lists known updates through an UpdateListAdapter and refreshes them whenever the show-ignored
 * switch changes, passing its checked state to reload.
 */
package com.telvovia.stbemu.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;
import android.widget.ListView;

import com.telvovia.stbemu.R;

import unnamed.UpdateListAdapter;

/**
 * The updates the app knows of (not ignored ones, unless the show-ignored switch is on), each with
 * its details, install and ignore buttons. Opened from the last-check entry of the update settings.
 */
public class UpdatesInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings_header_updates);
        setContentView(R.layout.updates_info);
        ListView list = findViewById(R.id.updates_list);
        UpdateListAdapter adapter = new UpdateListAdapter(this);
        list.setAdapter(adapter);
        CheckBox showIgnored = findViewById(R.id.updates_show_ignored);
        // Only a change of the switch reloads the list, so the list shown first is whatever the
        // adapter holds once it is built.
        showIgnored.setOnCheckedChangeListener((button, checked) -> adapter.reload(checked));
    }
}
