/*
 * Runs the general settings screen: it loads its preferences from an XML resource, adjusts them
 * for the Android version and the keyboard type, and reacts to changes while it is resumed. A
 * change to a remote-control key shows a message and restarts the remote-control helper. A
 * language change updates the app language. A keyboard type change enables or disables the
 * keyboard options. Every change, handled by a case or not, then ends with
 * DeviceUtils.onSettingsChanged.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import unnamed.AppComponent3;
import unnamed.AppHolder;
import unnamed.DeviceUtils;
import unnamed.RemoteRepository;
import unnamed.SessionHelper;

public class CommonSettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    public AppComponent3 settingsStore;
    public RemoteRepository profileManager;
    public SessionHelper rcController;

    public CommonSettingsFragment() {
        // Fields are injected in the constructor, so they are set before onCreate uses
        // profileManager and settingsStore.
        AppHolder.instance.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(2132017152);
        profileManager.clearAll();

        // Below Android N the picture-in-picture option is disabled, and its dependant is detached
        // so that it is not disabled along with it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            findPreference("pip_mode_on_pause").setEnabled(false);
            findPreference("pause_media_in_background").setDependency(null);
        }

        updateKeyboardPreferences();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        (new Object[1])[0] = key;

        switch (key) {
            case "rc_enabled":
                Activity activity = getActivity();
                // A missing rc_enabled value is read as true.
                if (prefs.getBoolean("rc_enabled", true)) {
                    DeviceUtils.showMessage(activity, getString(2131755563));
                } else {
                    DeviceUtils.showMessage(activity, getString(2131755576));
                }
                rcController.restart(activity);
                break;
            case "rc_password":
            case "rc_device_name":
                DeviceUtils.showMessage(getActivity(), getString(2131755522));
                rcController.restart(getActivity());
                break;
            case "app_language":
                DeviceUtils.updateLanguage();
                break;
            case "keyboard_type":
                updateKeyboardPreferences();
        }
        DeviceUtils.onSettingsChanged(getActivity());
    }

    private void updateKeyboardPreferences() {
        // Read from the settings store, not from the changed preferences: type 0 disables both
        // keyboard options and any other type enables them.
        int keyboardType = settingsStore.getSettings().keyboard_type;

        Preference languages = findPreference("keyboard_languages");
        Preference showFocus = findPreference("keyboard_show_focus");

        if (keyboardType == 0) {
            languages.setEnabled(false);
            showFocus.setEnabled(false);
        } else {
            languages.setEnabled(true);
            showFocus.setEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so changes made while the fragment is
        // paused are not handled here.
        SharedPreferences prefs = getPreferenceScreen().getSharedPreferences();
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        SharedPreferences prefs = getPreferenceScreen().getSharedPreferences();
        prefs.unregisterOnSharedPreferenceChangeListener(this);
    }
}
