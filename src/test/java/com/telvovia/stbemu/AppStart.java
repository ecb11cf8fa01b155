package com.telvovia.stbemu;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.pvr.MagPvrService;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import portal.PortalServer;
import unnamed.AppComponent3;
import unnamed.AppHolder;

/**
 * The app's start as Android runs it, for tests of the jobs that begin there: the portal stand-in
 * (stubs/portal) on 127.0.0.1, an stbemu-init.yaml naming it in Downloads, App's first start, the
 * launcher intent to MainActivity, and the portal's web view with the objects the page calls.
 * The test class needs {@code @LazyApplication(LazyApplication.LazyLoad.ON)} so that App starts
 * after the init file is written.
 */
public final class AppStart implements AutoCloseable {
    public final PortalServer portal;
    public final MainActivity activity;
    public final WebView webView;
    private ServiceController<AndroidUpnpServiceImpl> upnpService;

    private AppStart(PortalServer portal, MainActivity activity) {
        this.portal = portal;
        this.activity = activity;
        this.webView = findWebView(activity.getPlayerContainer());
    }

    /** Starts with one profile on the portal stand-in; {@code profileLines} adds keys to it ("    key: value\n"). */
    public static AppStart start(String profileLines) throws Exception {
        PortalServer portal = PortalServer.start(0, new File("stubs/portal/index.html"));
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        String init = "header:\n  active_profile: Stand-in portal\n"
                + "profiles:\n  - name: Stand-in portal\n    portal_url: " + portal.url() + "\n" + profileLines;
        Files.write(new File(downloads, "stbemu-init.yaml").toPath(), init.getBytes(UTF_8));

        Application application = RuntimeEnvironment.getApplication();
        AppComponent3 settings = AppHolder.instance.getAppComponent3();
        // No update check or LAN remote-control listener on the network unless a test asks for it.
        settings.getState().auto_check_updates = false;
        AppHolder.instance.getRepository().update(settings.getState());
        settings.getSettings().rc_enabled = false;
        AppHolder.instance.getRepository().update(settings.getSettings());

        // Android creates a bound service and hands its binder to the connection; Robolectric is told the binder.
        Intent pvr = new Intent(application, MagPvrService.class);
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(pvr,
                new ComponentName(application, MagPvrService.class),
                Robolectric.buildService(MagPvrService.class, pvr).create().get().onBind(pvr));
        // The UPnP service likewise; it runs org.jupnp's stack on the interfaces org.jupnp.network.* name (lo here).
        Intent upnp = new Intent(application, AndroidUpnpServiceImpl.class);
        ServiceController<AndroidUpnpServiceImpl> upnpService = Robolectric.buildService(AndroidUpnpServiceImpl.class, upnp).create();
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(upnp,
                new ComponentName(application, AndroidUpnpServiceImpl.class), upnpService.get().onBind(upnp));

        Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        AppStart start = new AppStart(portal, activity);
        start.upnpService = upnpService;
        return start;
    }

    /** The object the page calls by {@code name} (window[name]). */
    @SuppressWarnings("unchecked")
    public <T> T object(String name) {
        return (T) shadowOf(webView).getJavascriptInterface(name);
    }

    /**
     * Calls as the page does, from the web engine's own thread, while the main looper runs what
     * the call posts to it.
     */
    public static <T> T fromPage(Callable<T> call) throws Exception {
        ExecutorService engine = Executors.newSingleThreadExecutor();
        try {
            Future<T> result = engine.submit(call);
            long end = System.currentTimeMillis() + 10000;
            while (!result.isDone() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            return result.get(1, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        } finally {
            engine.shutdownNow();
        }
    }

    @Override
    public void close() {
        portal.stop();
        upnpService.destroy();
    }

    public static WebView findWebView(View view) {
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
