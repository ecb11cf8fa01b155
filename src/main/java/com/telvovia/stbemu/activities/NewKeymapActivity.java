/*
 * Edits one remote-control key mapping and stores it through the repository. onCreate loads the
 * stored key or starts a blank one and fills the views from it. The choose button arms
 * dispatchKeyEvent to capture the next key and the device it came from. saveKeymap checks the
 * fields, ties the key to a remote control found or made by device name, inserts or updates it and
 * has the key handler reload. The fields keymap, waitingForKey and keyDevice carry this state
 * between the click listeners and the key dispatch.
 */
package com.telvovia.stbemu.activities;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.telvovia.stbemu.R;
import com.telvovia.stbemu.database.DBRemoteControlDao;

import unnamed.ActionItem;
import unnamed.ActionSpinnerAdapter;
import unnamed.AppHolder;
import unnamed.DeviceUtils;
import unnamed.InputHandler;
import unnamed.NewKeymapActionListener;
import unnamed.NewKeymapCloseListener;
import unnamed.NewKeymapDeleteClickListener;
import unnamed.NewKeymapSaveListener;
import unnamed.RemoteControl;
import unnamed.RemoteControlKey;
import unnamed.RemoteRepository;
import unnamed.TabManagerExt;

/**
 * Edits one key mapping: the key (caught from the remote after the choose button), the action it
 * runs and whether it is a long press. Opened with the "rc_key_id" extra for a stored key, without
 * it for a new one. The key belongs to the remote control it was pressed on (by input device name).
 */
public class NewKeymapActivity extends AppCompatActivity {

    /** The key being edited; its id is null until it is saved the first time. */
    public RemoteControlKey keymap;
    /** Filled by injection. */
    public RemoteRepository repository;
    /** Filled by injection; its input handler reloads the key map after a change. */
    public TabManagerExt controller;

    private TextView keyName;
    private Spinner actionSpinner;
    private CheckBox longPress;
    /** True between the choose button and the next key press. */
    private boolean waitingForKey = false;
    /** The remote the key was caught on, or null when the key was not caught in this screen. */
    private InputDevice keyDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppHolder.instance.inject(this);
        super.onCreate(savedInstanceState);
        setTitle(R.string.keymap);
        setContentView(R.layout.new_keymap);

        keymap = null;
        if (getIntent().hasExtra("rc_key_id")) {
            // An id with no stored row gives null, and the next check then starts a blank mapping
            // instead of failing.
            keymap = repository.findById(RemoteControlKey.class, getIntent().getLongExtra("rc_key_id", -1));
        }
        if (keymap == null) {
            keymap = new RemoteControlKey();
        }

        keyName = findViewById(R.id.keymap_key_name);
        actionSpinner = findViewById(R.id.keymap_action);
        longPress = findViewById(R.id.keymap_long_press);
        ActionSpinnerAdapter actions = new ActionSpinnerAdapter(this);
        actionSpinner.setAdapter(actions);
        // There is no break, so the last matching index wins. A new mapping, whose action is null,
        // matches nothing and leaves the spinner on its first item.
        for (int i = 0; i < actions.getCount(); i++) {
            if (actions.getItem(i).key.equals(keymap.action)) {
                actionSpinner.setSelection(i);
            }
        }
        // is_long_press may be null on a blank mapping; Boolean.TRUE.equals treats null as
        // unchecked.
        longPress.setChecked(Boolean.TRUE.equals(keymap.is_long_press));
        showKeyName();

        findViewById(R.id.keymap_choose_key).setOnClickListener(new NewKeymapActionListener(this));
        findViewById(R.id.keymap_save).setOnClickListener(new NewKeymapSaveListener(this));
        findViewById(R.id.keymap_close).setOnClickListener(new NewKeymapCloseListener(this));
        findViewById(R.id.keymap_delete).setOnClickListener(new NewKeymapDeleteClickListener(this));
    }

    private void showKeyName() {
        if (keymap.key == null) {
            keyName.setText(R.string.keymap_no_key);
        } else {
            keyName.setText(KeyEvent.keyCodeToString(keymap.key));
        }
    }

    /** The choose button: the next key pressed becomes the key of this mapping. */
    public final void onActionClick() {
        waitingForKey = true;
        keyName.setText(R.string.keymap_press_key);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While waiting, every key event is consumed, so the pressed key does not also move focus
        // or press a button.
        if (waitingForKey) {
            // The key down is caught; its key up (and any repeat) is swallowed with it.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Repeated downs only rewrite the same values. If two keys go down, the later one
                // is kept, and the first key up of any key ends the capture.
                keymap.key = event.getKeyCode();
                // getDevice may be null for an event with no known input device; findRemoteControl
                // then uses an empty name.
                keyDevice = event.getDevice();
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                waitingForKey = false;
                showKeyName();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Stores the mapping under the remote it was caught on (made when new) and closes the screen.
     * Without a key or an action nothing is stored.
     */
    public final void saveKeymap() {
        ActionItem action = (ActionItem) actionSpinner.getSelectedItem();
        // For example, a new mapping with no key caught yet, or a spinner entry whose key is
        // empty, shows the toast and leaves the screen open with nothing written.
        if (keymap.key == null || action == null || action.key.isEmpty()) {
            DeviceUtils.showToast(this, getString(R.string.keymap_no_action));
            return;
        }
        keymap.action = action.key;
        keymap.is_long_press = longPress.isChecked();
        keymap.is_default = false;
        // An edited mapping whose key was not caught again keeps its remote. A new mapping, or any
        // key caught again, moves to the remote of the device just pressed.
        if (keyDevice != null || keymap.id == null) {
            keymap.remoteControlId = findRemoteControl().id;
        }
        if (keymap.id == null) {
            repository.insert(keymap);
        } else {
            repository.update(keymap);
        }
        reloadKeyMap();
        finish();
    }

    /** The remote control named like the device the key came from; made when there is none. */
    private RemoteControl findRemoteControl() {
        // Remote controls are matched by name only, so keys caught with no device share one remote
        // with an empty name and descriptor.
        String name = keyDevice != null ? keyDevice.getName() : "";
        RemoteControl remoteControl = repository.find(RemoteControl.class, DBRemoteControlDao.Properties.Name.eq(name));
        if (remoteControl == null) {
            remoteControl = new RemoteControl();
            remoteControl.name = name;
            remoteControl.descriptor = keyDevice != null ? keyDevice.getDescriptor() : "";
            repository.insert(remoteControl);
        }
        return remoteControl;
    }

    /** The positive button of the delete confirmation. */
    public final void deleteKeymap() {
        repository.deleteById(RemoteControlKey.class, keymap.id);
        reloadKeyMap();
        finish();
    }

    /** The portal's key handler reads the key map again, so a change works at once. */
    private void reloadKeyMap() {
        if (controller != null) {
            controller.getInputHandler().ifPresent(InputHandler::reset);
        }
    }

    /** The negative button of the delete confirmation. */
    public static void dismissDialog(AlertDialog dialog) {
        dialog.dismiss();
    }
}
