/*
 * Shows the player controls screen, which has a toolbar and on-screen buttons, as a
 * ToolbarFragment. onCreateView inflates the binding and sets its view model. The remaining
 * methods give the base class the binding, view model, toolbar, input helper and player, and show,
 * hide or focus the views.
 */
package com.telvovia.stbemu.gui.fragments;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.AppHolder;
import unnamed.KeyboardHelper;
import unnamed.Player;
import unnamed.PlayerControlsBinding;
import unnamed.PlayerViewModel;
import unnamed.ToolbarFragment;

public class ScreenButtonsFragment extends ToolbarFragment {
    private PlayerControlsBinding binding;

    public KeyboardHelper inputController;
    public Player playerManager;

    /**
     * inputController and playerManager are not assigned in this class; the getters below return
     * whatever they hold after this injection.
     */
    public ScreenButtonsFragment() {
        AppHolder.instance.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every other method reads binding, so each one expects onCreateView to have run first.
        binding = PlayerControlsBinding.inflate(inflater, container);
        binding.setViewState(new PlayerViewModel(t()));
        binding.controlsLayout.setPadding(0, 0, 0, 0);

        return binding.getRoot();
    }

    @Override
    protected final void initViews() {
        toolbar = binding.toolbarBinding.toolbar;
    }

    @Override
    protected final PlayerViewModel getViewModel() {
        return binding.viewState;
    }

    @Override
    protected final ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected final KeyboardHelper getPlayerController() {
        return inputController;
    }

    @Override
    protected final Player getDataSource() {
        return playerManager;
    }

    @Override
    public final void showView() {
        // The INVISIBLE used in hideView keeps the layout's space, unlike the GONE used for the
        // controls.
        binding.rootLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideView() {
        binding.rootLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void focusView() {
        // Bringing the root forward first puts it above sibling views before the root layout takes
        // focus.
        binding.getRoot().bringToFront();
        binding.rootLayout.requestFocus();
    }

    @Override
    public final void showControls() {
        binding.controlsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideControls() {
        // GONE leaves the toolbar alone on screen while the other controls screen is in use.
        binding.controlsLayout.setVisibility(View.GONE);
    }
}
