/*
 * Shows a touch overlay whose root view passes touches to a DpadTouchListener and whose image
 * button reports clicks to a TouchMenuClickListener built with this fragment. The show, hide and
 * focus methods act on the binding's container view when it is present. onClick, setupToolbar and
 * showControls do nothing.
 */
package com.telvovia.stbemu.gui.fragments;

import android.os.Bundle;
import unnamed.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.databinding.DataBindingUtil;
import unnamed.DpadTouchListener;
import unnamed.LifecycleListener;
import com.annimon.stream.Optional;
import unnamed.TouchControlBinding2;
import unnamed.TouchMenuClickListener;

public class TouchControlFragment extends Fragment implements View.OnClickListener, LifecycleListener {
    private TouchControlBinding2 binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false, so the view returned here is attached to
        // container by the fragment framework rather than by this call.
        binding = (TouchControlBinding2) DataBindingUtil.inflate(inflater, 2131558564, container, false);
        // The listener sits on the root, so a touch anywhere on the overlay reaches it.
        binding.getRoot().setOnTouchListener(new DpadTouchListener());
        binding.imageButton.setOnClickListener(new TouchMenuClickListener(this));

        return binding.getRoot();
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
        // container is wrapped in Optional, so when the binding holds null these methods do
        // nothing instead of throwing.
        Optional.ofNullable(binding.container).ifPresent(layout -> layout.setVisibility(View.VISIBLE));
    }

    @Override
    public final void hideView() {
        Optional.ofNullable(binding.container).ifPresent(layout -> layout.setVisibility(View.INVISIBLE));
    }

    @Override
    public final void focusView() {
        Optional.ofNullable(binding.container).ifPresent(layout -> {
            layout.bringToFront();
            layout.requestFocus();
        });
    }

    @Override
    public final void showControls() {
    }

    @Override
    public final void hideControls() {
        // The overlay takes every touch on its root, so it must go when the other controls screen
        // is chosen.
        hideView();
    }
}
