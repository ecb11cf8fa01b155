/*
 * A settings activity on the platform's PreferenceActivity that routes each settings screen's
 * storage to database rows instead of preference files. Injection fills the profile store before
 * the base onCreate, so fragments created or restored there already get row-backed preferences
 * from getSharedPreferences. rowOf picks the row by preference name, and the rows map keeps one
 * wrapper per name. isValidFragment limits which fragment classes an intent may open, and start()
 * builds such an intent for one profile.
 */
package com.telvovia.stbemu.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.telvovia.stbemu.R;
import com.telvovia.stbemu.prefs.fragments.AboutFragment;
import com.telvovia.stbemu.prefs.fragments.CommonSettingsFragment;
import com.telvovia.stbemu.prefs.fragments.PlayerSettingsFragment;
import com.telvovia.stbemu.prefs.fragments.ProfilesFragment;
import com.telvovia.stbemu.prefs.fragments.UpdateSettingsFragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppComponent3;
import unnamed.AppHolder;
import unnamed.AppSettingsCloseListener;
import unnamed.ButtonBarBinding2;
import unnamed.MpvPlayerSettings;
import unnamed.MpvPlayerSettingsFragment;
import unnamed.ProfileSettingsFragment;
import unnamed.Record;
import unnamed.RecordPreferences;
import unnamed.StbProfile;

/**
 * The settings screen: a list of headers (profiles, common, player, update settings, about), each
 * opening one settings fragment. Callers may open one fragment on its own through the
 * PreferenceActivity extras (":android:show_fragment" and the others), as start() does for one
 * profile's settings.
 */
public class AppSettings extends PreferenceActivity {

    /** The fragments this screen may show; PreferenceActivity refuses any other. */
    private static final List<String> FRAGMENTS = Arrays.asList(
            ProfilesFragment.class.getName(),
            CommonSettingsFragment.class.getName(),
            PlayerSettingsFragment.class.getName(),
            UpdateSettingsFragment.class.getName(),
            AboutFragment.class.getName(),
            ProfileSettingsFragment.class.getName(),
            MpvPlayerSettingsFragment.class.getName());

    /** The profile store; filled by injection. */
    public AppComponent3 settings;

    /** The screens' preferences by name, once made (getSharedPreferences). */
    private final Map<String, SharedPreferences> rows = new HashMap<>();

    /**
     * Opens the settings of one profile, without the header list. ProfileSettingsFragment reads
     * the id from its "extra_profile_id" argument.
     */
    public static void start(Context context, Long profileId) {
        // profileId must not be null: putLong takes a primitive long, so unboxing a null Long
        // throws here.
        Bundle args = new Bundle();
        args.putLong("extra_profile_id", profileId);
        Intent intent = new Intent(context, AppSettings.class);
        intent.putExtra(EXTRA_SHOW_FRAGMENT, ProfileSettingsFragment.class.getName());
        intent.putExtra(EXTRA_SHOW_FRAGMENT_ARGUMENTS, args);
        intent.putExtra(EXTRA_NO_HEADERS, true);
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** start(), under the name the profile list's rows call. */
    public static void a(Context context, Long profileId) {
        start(context, profileId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must come before super.onCreate. Until settings is set, getSharedPreferences falls
        // back to plain files, and the base onCreate may already build the fragment that asks for
        // them.
        AppHolder.instance.inject(this);
        super.onCreate(savedInstanceState);
        // Below the header list: a button that closes the settings.
        if (hasHeaders()) {
            ButtonBarBinding2 buttonBar = DataBindingUtil.inflate(getLayoutInflater(), R.layout.button_bar_single, null, false);
            buttonBar.button.setText(R.string.close);
            buttonBar.button.setOnClickListener(new AppSettingsCloseListener(this));
            setListFooter(buttonBar.getRoot());
        }
    }

    @Override
    public void onBuildHeaders(List<Header> target) {
        loadHeadersFromResource(R.xml.settings_headers, target);
    }

    @Override
    protected boolean isValidFragment(String fragmentName) {
        // Only exact class names match, so a fragment named in an intent extra that is not in
        // FRAGMENTS, even a subclass of one, is refused.
        return FRAGMENTS.contains(fragmentName);
    }

    /**
     * A settings screen stores into the database row the app reads, chosen by the preferences'
     * name: the default name (CommonSettingsFragment) the app settings, "update_settings" the
     * update settings, "mpv_player_settings" the mpv player's row, a profile id
     * (ProfileSettingsFragment) that profile. Other names keep their file.
     */
    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        // Before injection, or for a null name, no row is looked up and the platform's file is
        // used.
        Record row = settings == null || name == null ? null : rowOf(name);
        if (row == null) {
            return super.getSharedPreferences(name, mode);
        }
        // Each name gets one wrapper for the activity's lifetime, so every later call with that
        // name returns the same object; the mode argument plays no part for row-backed names.
        SharedPreferences preferences = rows.get(name);
        if (preferences == null) {
            preferences = new RecordPreferences(row, AppHolder.instance.getRepository());
            rows.put(name, preferences);
        }
        return preferences;
    }

    private Record rowOf(String name) {
        if (name.equals(getPackageName() + "_preferences")) {
            return settings.getSettings();
        }
        if (name.equals("update_settings")) {
            return settings.getState();
        }
        if (name.equals("mpv_player_settings")) {
            return settings.getModule(MpvPlayerSettings.class);
        }
        // Digits only: "42" looks up profile 42, and a profile that no longer exists gives null
        // and so a plain file named "42". A digit string beyond the long range makes Long.valueOf
        // throw NumberFormatException.
        if (name.matches("[0-9]+")) {
            return AppHolder.instance.getRepository().findById(StbProfile.class, Long.valueOf(name));
        }
        return null;
    }

    /** Shows the profile list in place of the current screen. */
    public final void showProfiles() {
        switchToHeader(ProfilesFragment.class.getName(), null);
    }
}
