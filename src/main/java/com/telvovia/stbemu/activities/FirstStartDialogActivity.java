/*
 * Inflates the first-start layout, then adds a three-button bar into its button container. It
 * wires the open-settings, restore and close actions to one listener object per button, each given
 * this activity.
 */
package com.telvovia.stbemu.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.telvovia.stbemu.R;

import unnamed.AppComponent3;
import unnamed.AppHolder;
import unnamed.ButtonBarBinding;
import unnamed.FirstStartCloseListener;
import unnamed.FirstStartOpenRestoreListener;
import unnamed.FirstStartOpenSettingsListener;

/**
 * Shown once, on the first start: offers to open the settings, to restore the settings from a
 * backup, or to close.
 */
public class FirstStartDialogActivity extends AppCompatActivity {

    /** The profile store; filled by injection. */
    public AppComponent3 settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppHolder.instance.inject(this);
        super.onCreate(savedInstanceState);
        setTitle(R.string.first_start_title);
        setContentView(R.layout.first_start_dialog);

        ViewGroup buttons = findViewById(R.id.first_start_buttons);
        // attachToParent is true, so the bar is already inside first_start_buttons and needs no
        // addView.
        ButtonBarBinding buttonBar = DataBindingUtil.inflate(getLayoutInflater(), R.layout.button_bar, buttons, true);
        buttonBar.okButton.setText(R.string.first_start_open_settings);
        buttonBar.okButton.setOnClickListener(new FirstStartOpenSettingsListener(this));
        buttonBar.helpButton.setText(R.string.restore_button);
        buttonBar.helpButton.setOnClickListener(new FirstStartOpenRestoreListener(this));
        buttonBar.cancelButton.setText(R.string.close);
        buttonBar.cancelButton.setOnClickListener(new FirstStartCloseListener(this));
        // Initial focus goes to the open-settings button, so a remote's D-pad and OK key act on it
        // first.
        buttonBar.okButton.requestFocus();
    }
}
