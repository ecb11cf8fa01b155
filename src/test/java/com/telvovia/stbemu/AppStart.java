/*
 * A test helper that brings the app up under Robolectric. start() launches a local portal server,
 * writes an init YAML naming it into Downloads, turns off update checks and remote control in the
 * stored settings, binds the PVR and UPnP services, and builds MainActivity from the launcher
 * intent. The returned object exposes the portal, the activity and the web view, and close() stops
 * the portal and destroys the UPnP service, so tests hold it in try-with-resources. The static
 * helpers drive the UI and the page bridge: they call the app from a worker thread while idling
 * the main looper, poll against real-time deadlines, and find views, fragments, dialogs and
 * started activities or services.
 */
package com.telvovia.stbemu;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.pvr.MagPvrService;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import portal.PortalServer;
import unnamed.AppComponent3;
import unnamed.AppHolder;
import unnamed.Record;
import unnamed.RecordDatabase;
import unnamed.StbProfile;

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
    /**
     * Kept only so that close() can destroy the service start() created.
     */
    private ServiceController<AndroidUpnpServiceImpl> upnpService;

    private AppStart(PortalServer portal, MainActivity activity) {
        this.portal = portal;
        this.activity = activity;
        // Captured once. A later page load can leave this field pointing at an older view, so call
        // webViewOf to get the current one.
        this.webView = webViewOf(activity);
    }

    /** Starts with one profile on the portal stand-in; {@code profileLines} adds keys to it ("    key: value\n"). */
    public static AppStart start(String profileLines) throws Exception {
        return start(profileLines, "", false, null);
    }

    /** start(), with MainActivity's update check (on stbemu.updates.url) on when {@code checkUpdates} is true. */
    public static AppStart start(String profileLines, boolean checkUpdates) throws Exception {
        return start(profileLines, "", checkUpdates, null);
    }

    /**
     * Starts as {@link #start(String)}, with the profiles of {@code moreProfiles} before the current
     * one (YAML list items, "  - name: …\n"); "PORTAL/" in them stands for the stand-in's address.
     */
    public static AppStart start(String profileLines, String moreProfiles) throws Exception {
        return start(profileLines, moreProfiles, false, null);
    }

    private static AppStart start(String profileLines, String moreProfiles, boolean checkUpdates,
            Consumer<StbProfile> profileSetup) throws Exception {
        // Port 0 lets the system pick a free port, and portal.url() then carries the chosen
        // address.
        PortalServer portal = PortalServer.start(0, new File("stubs/portal/index.html"));
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // With both strings empty, the file holds a header naming the active profile, then a
        // single list item with name and portal_url. moreProfiles is placed first, so the active
        // profile is always the last item and profileLines lands under it.
        String init = "header:\n  active_profile: Stand-in portal\n"
                + "profiles:\n" + moreProfiles.replace("PORTAL/", portal.url())
                + "  - name: Stand-in portal\n    portal_url: " + portal.url() + "\n" + profileLines;
        Files.write(new File(downloads, "stbemu-init.yaml").toPath(), init.getBytes(UTF_8));

        Application application = RuntimeEnvironment.getApplication();
        // The settings are changed through the repository before MainActivity exists, so its first
        // read already sees them.
        AppComponent3 settings = AppHolder.instance.getAppComponent3();
        // No update check or LAN remote-control listener on the network unless a test asks for it.
        settings.getState().auto_check_updates = checkUpdates;
        AppHolder.instance.getRepository().update(settings.getState());
        settings.getSettings().rc_enabled = false;
        AppHolder.instance.getRepository().update(settings.getSettings());

        if (profileSetup != null) {
            settings.reset(); // the stored active profile, as MainActivity loads it
            StbProfile profile = (StbProfile) settings.getCurrentProfile();
            profileSetup.accept(profile);
            // Saved so that MainActivity loads the modified profile rather than the stored one.
            AppHolder.instance.getRepository().update(profile);
        }

        // Android creates a bound service and hands its binder to the connection; Robolectric is told the binder.
        Intent pvr = new Intent(application, MagPvrService.class);
        // The service is created and its binder taken now, so the app's bindService connects to
        // this instance instead of starting one.
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(pvr,
                new ComponentName(application, MagPvrService.class),
                Robolectric.buildService(MagPvrService.class, pvr).create().get().onBind(pvr));
        // The UPnP service likewise; it runs org.jupnp's stack on the interfaces org.jupnp.network.* name (lo here).
        Intent upnp = new Intent(application, AndroidUpnpServiceImpl.class);
        // The controller is kept so that close() can destroy the UPnP stack afterwards.
        ServiceController<AndroidUpnpServiceImpl> upnpService = Robolectric.buildService(AndroidUpnpServiceImpl.class, upnp).create();
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(upnp,
                new ComponentName(application, AndroidUpnpServiceImpl.class), upnpService.get().onBind(upnp));

        Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // setup() runs create, start, postCreate, resume and visible, so the activity is fully
        // started on return.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        AppStart start = new AppStart(portal, activity);
        start.upnpService = upnpService;
        return start;
    }

    /**
     * Starts as {@link #start(String)} does; {@code setup} first sets the current profile's keys that
     * the init file doesn't carry, before MainActivity starts.
     */
    public static AppStart start(String profileLines, Consumer<StbProfile> setup) throws Exception {
        return start(profileLines, "", false, setup);
    }

    /** The object the page calls by {@code name} (window[name]). */
    @SuppressWarnings("unchecked")
    public <T> T object(String name) {
        // Looks the object up among those the app registered on the web view under that name. The
        // result is null when none is registered, and the cast is unchecked.
        return (T) shadowOf(webView).getJavascriptInterface(name);
    }

    /**
     * Calls as the page does, from the web engine's own thread, while the main looper runs what
     * the call posts to it.
     */
    public static <T> T fromPage(Callable<T> call) throws Exception {
        // A new single thread for each call runs the call off the main thread, as the web engine
        // does.
        ExecutorService engine = Executors.newSingleThreadExecutor();
        try {
            Future<T> result = engine.submit(call);
            long end = System.currentTimeMillis() + 10000;
            // The main looper is idled here because the call may post work to it and wait for that
            // work. Without this loop, such a call would sit until the 10 s deadline.
            while (!result.isDone() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            // If the call is still running after the loop, it fails with a TimeoutException after
            // one more second.
            return result.get(1, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // Unwraps the call's own exception so that tests see it directly. An Error cause stays
            // wrapped in the ExecutionException.
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        } finally {
            // shutdownNow interrupts a call that is still running, so the thread does not outlive
            // the test.
            engine.shutdownNow();
        }
    }

    /**
     * Calls the object's method as the page's JavaScript does (fromPage): the web engine finds
     * only public methods marked @JavascriptInterface, by name and number of arguments.
     */
    public static Object callAsPage(Object object, String method, Object... args) throws Exception {
        // getMethods lists public methods, including inherited ones. The first match by name,
        // argument count and annotation is called; argument types are not compared.
        for (Method m : object.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length
                    && m.isAnnotationPresent(JavascriptInterface.class)) {
                // Method.invoke wraps the method's own exception in an InvocationTargetException,
                // and fromPage rethrows that wrapper as it is.
                return fromPage(() -> m.invoke(object, args));
            }
        }
        throw new NoSuchMethodException(method + " is not callable by the page");
    }

    /**
     * Presses a key on the portal's web view as the web engine hands it on: a key its client claims
     * (shouldOverrideKeyEvent) goes to the view's own key methods, other keys go to the page.
     * Returns whether the view took it.
     */
    public boolean press(KeyEvent event) {
        // The && short-circuits: a key the client does not claim is never dispatched, and false
        // comes back.
        return shadowOf(webView).getWebViewClient().shouldOverrideKeyEvent(webView, event)
                && event.dispatch(webView, webView.getKeyDispatcherState(), webView);
    }

    /** A finger's tap at (x, y) of the window, as Android hands it to the activity. */
    public void tap(float x, float y) {
        MotionEvent.PointerProperties finger = new MotionEvent.PointerProperties();
        // One pointer, id 0, typed as a finger. DOWN and UP share the same time stamp, so the tap
        // has no duration.
        finger.id = 0;
        finger.toolType = MotionEvent.TOOL_TYPE_FINGER;
        MotionEvent.PointerCoords at = new MotionEvent.PointerCoords();
        at.x = x;
        at.y = y;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The arguments after the coords are meta state 0, button state 0, x and y precision
            // 1, device 0, edge flags 0, source 0 and flags 0.
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1, new MotionEvent.PointerProperties[]{finger},
                    new MotionEvent.PointerCoords[]{at}, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        // Idles after both events so that whatever the tap posts, such as a click, has run by the
        // time this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap in the middle of the view, where the screen shows it. */
    public void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Aims at the centre in window coordinates: a 200 by 100 view at (40, 60) is tapped at
        // (140, 110).
        tap(at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /** The drawer's row titled {@code title}, as the drawer's list shows it (null if none). */
    public View drawerRow(String title) {
        ListView list = activity.findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter, with a null convertView, so rows are
            // checked whether or not the list has laid them out.
            View row = list.getAdapter().getView(i, null, list);
            // Matches on the exact title text, and the first matching row wins.
            if (title.equals(((TextView) row.findViewById(R.id.menuTitle)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** The activity {@code from} started last, started as Android starts it; it must be a {@code type}. */
    public static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails when nothing was started or when the next started activity is of another class.
        // getNextStartedActivity also removes the intent, so a second call looks at the start
        // after it.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, was " + intent);
        }
        // The recorded intent is replayed through Robolectric, because recording a start does not
        // create the activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The fragment of the {@code type} that the settings screen shows. */
    public static <T extends android.app.Fragment> T shown(PreferenceActivity screen, Class<T> type) {
        for (android.app.Fragment fragment : screen.getFragmentManager().getFragments()) {
            // When several fragments of the type are attached, the first one listed wins.
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("not shown: " + type.getSimpleName());
    }

    /** Clicks the header at {@code position} of the settings' header list; its fragment is then shown. */
    public static void header(PreferenceActivity screen, int position) {
        ListView headers = screen.getListView();
        // Passes position as the row id as well. Pending fragment transactions then run at once,
        // so shown() can find the new fragment.
        headers.performItemClick(headers.getAdapter().getView(position, null, headers), position, position);
        screen.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a preference of the settings fragment as its list does. */
    public static void click(PreferenceFragment fragment, Preference preference) {
        // Passes the screen as the list would. Idling lets any dialog or screen that the click
        // opens appear.
        preference.performClick(fragment.getPreferenceScreen());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens an edit preference's dialog, types the text and presses OK. */
    public static void edit(PreferenceFragment fragment, Preference preference, String text) {
        // The preference must be an EditTextPreference, and its dialog must be the latest
        // AlertDialog, or the casts below fail. Pressing OK is what lets the preference store the
        // typed text.
        click(fragment, preference);
        ((EditTextPreference) preference).getEditText().setText(text);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void close() {
        // The activity is not destroyed here; only the portal server and the UPnP service are
        // stopped.
        portal.stop();
        upnpService.destroy();
    }

    /** The portal's web view of {@code main} as it is now (the page's load makes it anew); null if none. */
    public static WebView webViewOf(MainActivity main) {
        // Searches only under the player container.
        return find(main.getPlayerContainer(), WebView.class);
    }

    /** The last view of the {@code type} in {@code view}'s tree (the one added last), or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        // A match at the given view itself ends the search before its children are examined.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are walked depth-first from last to first, so of two web views the one
            // added later is returned.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Idles the main looper until {@code condition} holds, for at most 10 s; whether it holds. */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        boolean done;
        // The condition is checked before the first idle and once after each one. On timeout, the
        // last result, false, is returned.
        while (!(done = condition.call()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return done;
    }

    /** Runs the main looper for {@code ms} of real time (for the app's real timers). */
    public static void idleFor(long ms) throws InterruptedException {
        // Sleeping in real time lets threads and timers outside the looper post their work, which
        // each idle then runs.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** Asks as the page does (fromPage) until the answer passes {@code done}, for at most {@code ms}; the last answer. */
    public static String askUntil(Callable<String> call, Predicate<String> done, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        // The first answer is taken with no wait, then one more call every 200 ms. Each call can
        // itself run up to fromPage's own limit, so the total time can exceed ms.
        String answer = fromPage(call);
        while (!done.test(answer) && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            answer = fromPage(call);
        }
        return answer;
    }

    /** The row as a new repository reads it from the database. */
    @SuppressWarnings("unchecked")
    public static <T extends Record> T stored(T row) {
        RecordDatabase database = new RecordDatabase(RuntimeEnvironment.getApplication());
        // Looks the row up by its runtime class and id, then closes the new database's session
        // before returning.
        T found = (T) database.findById(row.getClass(), row.getId());
        database.getSession().close();
        return found;
    }

    /** The app's next start of {@code service}, which it may start from a thread of its own (null if none in 10 s). */
    public static Intent startedService(Class<?> service) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Started services are removed one at a time. Those of other classes are dropped and
            // the loop keeps looking, sleeping 20 ms only when none is queued.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (intent == null) {
                Thread.sleep(20);
            } else if (intent.getComponent().getClassName().equals(service.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** A GET of {@code url} as the web engine asks its client for it. */
    public static WebResourceRequest get(String url) {
        return request("GET", url, Collections.emptyMap());
    }

    /** A request of {@code url} with these headers, as the web engine asks its client for it. */
    public static WebResourceRequest request(String method, String url, Map<String, String> headers) {
        // An anonymous request that is always for the main frame and never a redirect or a
        // gesture. The headers map is returned as given.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return method; }
            public Map<String, String> getRequestHeaders() { return headers; }
        };
    }
}
