/*
 * Shows a single info row: a label built from a string resource with the current year as its
 * argument, and a value giving the build edition and version code from the app settings.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;

import unnamed.AppHolder;
import unnamed.AppSettings2;
import unnamed.InfoRowBinding;

public class AboutFragment extends PreferenceFragment {

    private InfoRowBinding binding;

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = InfoRowBinding.inflate(inflater, container);

        // Read from the device clock each time the view is created, so the label follows the
        // current year.
        int year = Calendar.getInstance()
            .get(Calendar.YEAR);

        binding.labelText.setText(getString(2131755193, year));

        // The version row: this build's edition and version code, as the settings row keeps them.
        AppSettings2 build = AppHolder.instance.getAppComponent3().getSettings();
        // The two fields are joined with a spaced colon, so an edition of A and a code of 12 read
        // "A : 12".
        String versionName = build.app_mod_version + " : " + build.app_version_code;

        binding.valueText.setText(versionName);

        return binding.rootLayout;
    }

}
