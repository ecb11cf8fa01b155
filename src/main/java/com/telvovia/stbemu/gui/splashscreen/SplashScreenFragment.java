/*
 * Inflates a progress layout bound to a new PlayerSettingsViewModel and unbinds it when the view
 * is destroyed. setupToolbar reads that same model from the binding, so it works only after
 * onCreateView has run and before onDestroyView unbinds it.
 */
package com.telvovia.stbemu.gui.splashscreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.PlayerSettingsViewModel;
import unnamed.ItemProgressBinding;
import unnamed.TimedFragment;

public class SplashScreenFragment extends TimedFragment {

    private ItemProgressBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ItemProgressBinding.inflate(inflater, container);
        binding.setViewModel(new PlayerSettingsViewModel());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        binding.unbind();
    }

    @Override
    public final void setupToolbar() {
        PlayerSettingsViewModel viewModel = binding.viewModel;

        viewModel.navigationIconVisible.set(false);
        viewModel.setSelectedIndex(7);
    }
}
