package com.telvovia.stbemu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.R;
import com.telvovia.stbemu.gui.fragments.ScreenButtonsFragment;
import com.telvovia.stbemu.gui.fragments.TouchControlFragment;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppComponent3;
import unnamed.AppHolder;
import unnamed.ProfileData;

/**
 * The start as Android runs it: App builds the graph, the launcher intent starts MainActivity,
 * which brings up its two toolbar fragments and loads the current profile's portal.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherIntentShowsToolbarsAndLoadsCurrentPortal() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof App);

        AppComponent3 settings = AppHolder.instance.getAppComponent3();
        // No update check or LAN remote-control listener on the network from a test.
        settings.getState().auto_check_updates = false;
        AppHolder.instance.getRepository().update(settings.getState());
        settings.getSettings().rc_enabled = false;
        AppHolder.instance.getRepository().update(settings.getSettings());

        String portalUrl = "http://127.0.0.1:8088/portal/index.html";
        settings.reset();
        ProfileData profile = settings.getCurrentProfile();
        profile.setUrl(portalUrl);
        AppHolder.instance.getRepository().update(profile);

        // Robolectric would hand the UPnP service connection a null binder; the service is not
        // part of this start.
        shadowOf(application).declareComponentUnbindable(new ComponentName(application, AndroidUpnpServiceImpl.class));

        Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();

        Fragment toolbar = activity.getSupportFragmentManager().findFragmentById(R.id.actionbarFragment);
        Fragment touchControls = activity.getSupportFragmentManager().findFragmentById(R.id.actionbarPrevFragment);
        assertTrue(toolbar instanceof ScreenButtonsFragment);
        assertTrue(touchControls instanceof TouchControlFragment);
        assertSame(toolbar, activity.primaryControls);

        WebView webView = findWebView(activity.getPlayerContainer());
        assertEquals(portalUrl, shadowOf(webView).getLastLoadedUrl());
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
