/*
 * Shows the profile list: a settings button handled by AppSettingsClickListener and a ListView
 * filled by a ProfileAdapter built on the hosting activity. Any shared-preference change passed to
 * its listener method is forwarded to DeviceUtils.onSettingsChanged, whatever the key.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.telvovia.stbemu.R;

import unnamed.AppComponent3;
import unnamed.AppHolder;
import unnamed.AppSettingsClickListener;
import unnamed.DeviceUtils;
import unnamed.ProfileAdapter;
import unnamed.RemoteRepository;

public class ProfilesFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    public AppComponent3 settingsStore;
    public RemoteRepository profileManager;

    private static final String TAG = ProfilesFragment.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate but before onCreateView, so settingsStore and
        // profileManager are set by the time the view exists.
        AppHolder.instance.inject(this);
        // When there are no arguments, string concatenation prints them as null.
        Log.i("args", "Arguments: " + getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2131558554, container, false);

        Button button = (Button) v.findViewById(R.id.settings_button);

        button.setOnClickListener(new AppSettingsClickListener(this));

        ProfileAdapter adapter = new ProfileAdapter(getActivity());

        ListView profileList = (ListView) v.findViewById(R.id.profile_list);
        profileList.setAdapter(adapter);
        // Lets focusable views inside the rows take focus, which remote or keyboard navigation
        // needs in order to reach them.
        profileList.setItemsCanFocus(true);

        return v;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        DeviceUtils.onSettingsChanged(getActivity());
    }
}
