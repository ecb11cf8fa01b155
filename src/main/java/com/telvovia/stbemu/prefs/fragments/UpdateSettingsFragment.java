/*
 * Shows the update settings, stored in the "update_settings" preference file, with summaries built
 * from the settings state and the update scheduler. onCreate fills the last-check, days and time
 * summaries and only then removes four preferences from the screen. That leaves the last-check
 * entry and the check button, each with its own click listener. While the fragment is resumed,
 * changes to auto update, days or time refresh the matching summaries.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.text.TextUtils;
import android.text.format.DateFormat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.AppComponent3;
import unnamed.AppHolder;
import unnamed.CheckUpdatesClickListener;
import unnamed.OpenUpdatesInfoClickListener;
import unnamed.UpdateScheduler;
import unnamed.UpdateToggleChangeListener;

public class UpdateSettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    public AppComponent3 settingsStore;
    public UpdateScheduler updateScheduler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, so settingsStore and updateScheduler are ready before
        // any summary is built.
        AppHolder.instance.inject(this);
        super.onCreate(savedInstanceState);
        // Must come before addPreferencesFromResource so the inflated preferences read and write
        // this file instead of the default one.
        getPreferenceManager().setSharedPreferencesName("update_settings");
        addPreferencesFromResource(2132017159);
        Preference info = findPreference("last_check_timestamp");
        info.setOnPreferenceClickListener(new OpenUpdatesInfoClickListener(this));
        // Summaries are set while these preferences are still on the screen, since findPreference
        // no longer finds them once they are removed below.
        updateLastCheckSummary();
        updateDaysSummary();
        updateTimeSummary();

        Preference useRoot = findPreference("use_root");
        getPreferenceScreen()
            .removePreference(useRoot);
        Preference autoUpdate = findPreference("auto_update_enabled");
        getPreferenceScreen()
            .removePreference(autoUpdate);
        Preference days = findPreference("days_to_install");
        getPreferenceScreen()
            .removePreference(days);
        Preference time = findPreference("time_to_install");
        getPreferenceScreen()
            .removePreference(time);

        Preference check = findPreference("btn_check_updates");
        check.setOnPreferenceClickListener(new CheckUpdatesClickListener(this, check));
    }

    public final void updateLastCheckSummary() {
        Calendar nextCheck = updateScheduler.getNextCheckTime();
        String summaryMask = getString(2131755351);
        Preference info = findPreference("last_check_timestamp");
        Calendar lastCheck = Calendar.getInstance(getResources()
            .getConfiguration().locale);
        // The stored last check is in epoch milliseconds, read into a calendar in the
        // configuration's locale.
        lastCheck.setTimeInMillis(settingsStore.getState().last_check_timestamp);
        // A 24-hour clock (HH): 14:05 shows as 14:05.
        String date = DateFormat.format("dd-MM-yyyy HH:mm:ss z", lastCheck).toString();
        String next;

        // With auto update off, the next check shows a fixed resource string instead of the
        // scheduler's time.
        if (settingsStore.getState().auto_update_enabled) {
            next = DateFormat.format("dd-MM-yyyy HH:mm:ss z", nextCheck).toString();
        } else {
            next = getString(2131755078);
        }
        // The mask takes the last and next check texts in that order.
        String summary = String.format(summaryMask, date, next);

        info.setSummary(summary);

        Preference rootPref = findPreference("use_root");

        // use_root is removed from the screen in onCreate, so after that first call findPreference
        // returns null and no listener is attached.
        if (rootPref != null) {
            rootPref.setOnPreferenceChangeListener(new UpdateToggleChangeListener(this));
        }
    }

    /** A check for updates ended (found or failed): the last and next check times are shown anew. */
    public final void onUpdateCheckFinished() {
        updateLastCheckSummary();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        switch (key) {
            case "auto_update_enabled":
                updateLastCheckSummary();
                break;
            // Days and time changes also refresh the last-check summary, whose next-check part
            // comes from updateScheduler.
            case "days_to_install":
                updateDaysSummary();
                updateLastCheckSummary();
                break;
            case "time_to_install":
                updateTimeSummary();
                updateLastCheckSummary();
                break;
            default:
                (new Object[1])[0] = key;
        }
    }

    private void updateDaysSummary() {
        Preference days = findPreference("days_to_install");
        List<String> list = new ArrayList<>();
        // The stored days are colon-separated values. Titles are added in resource order, not
        // stored order, and each at most once because of the break. For example, values 1,2,3 with
        // titles Mon,Tue,Wed and a stored "3:1" give "Mon, Wed".
        String[] array = settingsStore.getState().days_to_install.split(":");
        String[] daysValues = getResources().getStringArray(2130903045);
        String[] daysTitles = getResources().getStringArray(2130903044);

        for (int i = 0; i < daysTitles.length; i++) {
            for (String s : array) {
                if (s.equals(daysValues[i])) {
                    list.add(daysTitles[i]);
                    break;
                }
            }
        }

        days.setSummary(TextUtils.join(", ", list));
    }

    private void updateTimeSummary() {
        Preference time = findPreference("time_to_install");
        time.setSummary(settingsStore.getState().time_to_install);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceManager().getSharedPreferences()
            .registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        // Unregistered before super.onPause, mirroring onResume, so no change is handled while the
        // fragment is paused.
        getPreferenceManager().getSharedPreferences()
            .unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }
}
