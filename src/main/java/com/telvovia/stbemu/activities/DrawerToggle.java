package com.telvovia.stbemu.activities;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import unnamed.ActionBarDrawerToggle;
import unnamed.ControlsOverlay;

/**
 * Drawer toggle that pauses the overlay auto-hide while the drawer is open and resets it once
 * closed.
 */
final class DrawerToggle extends ActionBarDrawerToggle {

    final MainActivity mainActivity;

    DrawerToggle(MainActivity activity, Activity activity1, DrawerLayout drawerlayout, Toolbar toolbar) {
        super(activity1, drawerlayout, toolbar, 2131755230, 2131755229);
        mainActivity = activity;
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        ControlsOverlay.getInstance().reset();
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        ControlsOverlay.getInstance().cancelHide();
        // Bringing the drawer to front and focusing it lets the D-pad move through the menu.
        drawerView.bringToFront();
        drawerView.requestFocus();
    }
}
