package com.telvovia.stbemu.gui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.BindingInflater;
import unnamed.DpadTouchListener;
import unnamed.LifecycleListener;
import unnamed.Optional;
import unnamed.TouchControlBinding2;
import unnamed.TouchMenuClickListener;

/**
 * Touch overlay that turns touches on its root into d-pad input and opens the menu from a button.
 */
public class TouchControlFragment extends Fragment implements View.OnClickListener, LifecycleListener {
    private TouchControlBinding2 binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (TouchControlBinding2) BindingInflater.inflate(inflater, 2131558564, container);
        binding.root.setOnTouchListener(new DpadTouchListener());
        binding.menuButton.setOnClickListener(new TouchMenuClickListener(this));

        return binding.root;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public final void setupToolbar() {
    }

    @Override
    public void k() {
        super.k();
    }

    @Override
    public final void showView() {
        // Wrapped in Optional so a missing overlay layout makes the visibility change a no-op
        // instead of a null dereference.
        Optional.b(binding.overlayLayout).a(layout -> layout.setVisibility(View.VISIBLE));
    }

    @Override
    public final void hideView() {
        Optional.b(binding.overlayLayout).a(layout -> layout.setVisibility(View.INVISIBLE));
    }

    @Override
    public final void focusView() {
        // Raises the overlay above its siblings before asking for focus, so the visible layer is
        // the one that takes input.
        Optional.b(binding.overlayLayout).a(layout -> {
            layout.bringToFront();
            layout.requestFocus();
        });
    }

    @Override
    public final void showControls() {
    }
}
