/*
 * Checks the launched main screen in one pass: fragment wiring, the URL the web view was told to
 * load, the HTML its client serves for that URL, the toolbar layout after a tap, and finally a
 * text dump and PNG of the window. The helpers below are plain view-tree walkers. describe writes
 * an indented outline of the visible views, leaves collects every view that is not a group, and
 * read drains a stream into a string.
 */
package com.telvovia.stbemu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.TextView;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.AppStart;
import com.telvovia.stbemu.R;
import com.telvovia.stbemu.gui.fragments.ScreenButtonsFragment;
import com.telvovia.stbemu.gui.fragments.TouchControlFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The start as Android runs it, against the portal stand-in (stubs/portal): an stbemu-init.yaml in
 * Downloads names the stand-in's address, App's first start imports it as the current profile, the
 * launcher intent starts MainActivity, which brings up its two toolbar fragments and loads the
 * portal; the web view's client then fetches the page from the stand-in as the web engine would
 * ask it to. Prints what the screen shows and saves the window as screen.png in the build folder.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON) // App starts after the init file is in place
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land") // MainActivity asks for landscape
public class MainActivityTest {

    @Test
    public void launcherIntentShowsToolbarsAndLoadsCurrentPortal() throws Exception {
        // The lambda sets fix_background_color on the profile, which is what makes the served page
        // carry the transparent-background rule checked below.
        try (AppStart start = AppStart.start("", profile -> profile.fix_background_color = true)) {
            assertTrue(RuntimeEnvironment.getApplication() instanceof App);
            MainActivity activity = start.activity;
            String portalUrl = start.portal.url();
            Fragment toolbar = activity.getSupportFragmentManager().findFragmentById(R.id.actionbarFragment);
            Fragment touchControls = activity.getSupportFragmentManager().findFragmentById(R.id.actionbarPrevFragment);
            assertTrue(toolbar instanceof ScreenButtonsFragment);
            assertTrue(touchControls instanceof TouchControlFragment);
            // primaryControls must be the very fragment in the actionbarFragment slot, since other
            // tests reach the toolbar through that field.
            assertSame(toolbar, activity.primaryControls);

            WebView webView = start.webView;
            assertEquals(portalUrl, shadowOf(webView).getLastLoadedUrl());

            // Robolectric's web view fetches nothing; its client is asked for the page as the engine would.
            WebResourceResponse page = shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView, AppStart.get(portalUrl));
            // The body is read before the status check, so a client that returned no response
            // fails here rather than at an assertion.
            String html = read(page.getData());
            assertEquals(200, page.getStatusCode());
            assertTrue(html.contains("<title>Stand-in portal</title>"));
            // The profile's "fix background color": the page's own background gives way to the video under it.
            assertTrue(html.contains("html, body { background: transparent !important; }"));

            // A tap below the video shows the toolbar: every button of the on-screen remote shows within the
            // screen, and the functions and more items show their titles.
            start.tap(640, 710);
            // Width of the whole window, the right edge every button has to stay within.
            int width = activity.getWindow().getDecorView().getWidth();
            List<View> buttons = new ArrayList<>();
            // leaves flattens nested rows into single views, so the count of 20 covers buttons at
            // every nesting level.
            leaves(activity.findViewById(R.id.controls_layout), buttons);
            assertEquals(20, buttons.size());
            for (View button : buttons) {
                int[] at = new int[2];
                button.getLocationInWindow(at);
                // getLocationInWindow fills at with left and top. A button at left 1200 that is
                // 100 wide ends at 1300 and fails against a window 1280 wide. toString names the
                // failing button in the message.
                assertTrue(button.toString(), button.isShown() && button.getWidth() > 0 && at[0] + button.getWidth() <= width);
            }
            assertEquals(activity.getString(R.string.menu_functions), ((TextView) activity.findViewById(R.id.menu_functions)).getText().toString());
            assertEquals(activity.getString(R.string.menu_more), ((TextView) activity.findViewById(R.id.menu_more)).getText().toString());

            printScreen(activity, webView, page, html);
        }
    }

    /**
     * The whole report is built in one buffer and printed once at the end, so the lines of one run
     * stay together.
     */
    private static void printScreen(MainActivity activity, WebView webView, WebResourceResponse page, String html) throws Exception {
        StringBuilder out = new StringBuilder("\n--- screen ---\n");
        out.append("web view loaded: ").append(shadowOf(webView).getLastLoadedUrl()).append('\n');
        // The regex keeps the text between the first pair of title tags, and (?s) lets .* cross
        // line breaks. If no title is found, replaceAll leaves the whole page as it is.
        out.append("page from the portal: ").append(page.getStatusCode()).append(' ').append(page.getMimeType())
                .append(", ").append(html.length()).append(" characters, title \"")
                .append(html.replaceAll("(?s).*<title>(.*?)</title>.*", "$1")).append("\"\n");
        for (int id : new int[]{R.id.actionbarFragment, R.id.actionbarPrevFragment}) {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(id);
            out.append("toolbar fragment ").append(fragment.getClass().getSimpleName()).append(": ");
            // A fragment without a view gives null here, and describe then writes "no view".
            describe(fragment.getView(), 1, out);
        }
        out.append("visible views:\n");
        View window = activity.getWindow().getDecorView();
        describe(window, 1, out);

        // robolectric.properties is located on the class path, and screen.png is written into the
        // folder two levels above it.
        File png = new File(new File(MainActivityTest.class.getResource("/robolectric.properties").toURI())
                .getParentFile().getParentFile(), "screen.png");
        // The bitmap is the window's size in pixels. Drawing into it yields real pixels only
        // because the class runs in native graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream file = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        out.append("window ").append(window.getWidth()).append('x').append(window.getHeight())
                .append(" drawn to ").append(png).append('\n');
        System.out.print(out);
    }

    /** One line per visible view: class, id, size and text, indented by depth. */
    private static void describe(View view, int depth, StringBuilder out) {
        // Only the top-level call can reach the hidden branch, because the loop below filters out
        // non-visible children before recursing.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            out.append(view == null ? "no view\n" : "hidden\n");
            return;
        }
        out.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for ids that have no resource entry, such as ids
                // generated at runtime. The raw number is printed instead.
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                out.append(" #").append(view.getId());
            }
        }
        out.append(' ').append(view.getWidth()).append('x').append(view.getHeight());
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() == View.VISIBLE) {
                    // The indent is written before the recursive call, so a child's line starts
                    // with two spaces per level. Depth 1 gives two spaces for the window's direct
                    // children.
                    out.append("  ".repeat(depth));
                    describe(group.getChildAt(i), depth + 1, out);
                }
            }
        }
    }

    /**
     * Depth-first and in layout order, every view that is not a ViewGroup counts as a leaf. An
     * empty ViewGroup adds nothing to the list.
     */
    private static void leaves(View view, List<View> found) {
        if (!(view instanceof ViewGroup)) {
            found.add(view);
            return;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            leaves(((ViewGroup) view).getChildAt(i), found);
        }
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        // The page is decoded as UTF-8 whatever encoding the response declares.
        return bytes.toString("utf-8");
    }

}
