/*
 * Replaces the preference list with a data-bound layout whose button opens the player settings
 * through OpenPlayerSettingsClickListener, which is given this fragment.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.databinding.DataBindingUtil;
import unnamed.OpenPlayerSettingsClickListener;
import unnamed.PlayerSettingsBinding;

public class PlayerSettingsFragment extends PreferenceFragment {

    private PlayerSettingsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned root view to the
        // container itself.
        binding = (PlayerSettingsBinding) DataBindingUtil.inflate(inflater, 2131558553, container, false);

        binding.button.setOnClickListener(new OpenPlayerSettingsClickListener(this));

        return binding.rootLayout;
    }
}
