/*
 * Drives web windows the page opens as tabs of the TabManager that is the activity's
 * playerController. The first test covers creating, listing, hiding, showing, messaging, loading
 * and closing windows, plus a window's own stbWebWindow and stbScreen objects. The second covers
 * pop-ups from the chrome client and file loads the page is refused, which are loaded from the
 * portal instead. It also covers the CSS added to intercepted pages, answers to OPTIONS preflights
 * and the network error page.
 */
package com.telvovia.stbemu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static com.telvovia.stbemu.AppStart.callAsPage;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import unnamed.AppHolder;
import unnamed.ExtendedWindowControl;
import unnamed.TabManager;
import unnamed.WebFaceWindowInterface;

/** Web windows as tabs: the window manager object (stbWindowMgr), window control (stbWebWindow), pop-ups. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h720dp-land")
public class WebWindowsTest {

    @Test
    public void windowsOpenListHideShowCloseAndTalk() throws Exception {
        try (AppStart start = AppStart.start("")) {
            WebFaceWindowInterface windows = start.object("stbWindowMgr");
            // getTab(id) returns an Optional holding the window's view, and it is empty once the
            // window is closed.
            TabManager tabs = (TabManager) start.activity.playerController;
            String second = start.portal.url() + "second.html";

            // windowInit takes a JSON string and returns the new window's id; -1 would mean no
            // window was made.
            int id = AppStart.fromPage(() -> windows.windowInit("{\"url\":\"" + second + "\",\"visible\":true}"));
            assertNotEquals(-1, id);
            View window = (View) tabs.getTab(id).get();
            assertEquals(second, shadowOf((WebView) window).getLastLoadedUrl());
            // windowList is a JSON array of numbers, so the id is compared as a parsed JSON value.
            assertTrue(windows.windowList(), JsonParser.parseString(windows.windowList()).getAsJsonArray()
                    .contains(JsonParser.parseString(String.valueOf(id))));

            AppStart.fromPage(() -> windows.windowHide(id));
            // Visibility changes are posted, so the looper is run before the view is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, window.getVisibility());
            // Asking about a window leaves it as it is.
            String info = AppStart.fromPage(() -> windows.windowInfo(id));
            assertFalse(info, JsonParser.parseString(info).getAsJsonObject().get("visible").getAsBoolean());
            AppStart.fromPage(() -> windows.windowShow(id));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, window.getVisibility());
            info = AppStart.fromPage(() -> windows.windowInfo(id));
            assertTrue(info, JsonParser.parseString(info).getAsJsonObject().get("visible").getAsBoolean());
            // The looper is run again after windowInfo, so any change it had posted would show
            // here.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, window.getVisibility());

            // A message from the portal's window reaches the page of the other one.
            ExtendedWindowControl control = start.object("stbWebWindow");
            AppStart.fromPage(() -> {
                control.messageSend(id, "hello", "from the portal");
                return null;
            });
            shadowOf(Looper.getMainLooper()).idle();
            String script = shadowOf((WebView) window).getLastEvaluatedJavascript();
            // The message arrives as a call to stbEvent['onMessage'] with both strings quoted.
            assertTrue(script, script.contains("stbEvent['onMessage'](\"hello\", \"from the portal\")"));

            // Navigation in the window.
            AppStart.fromPage(() -> windows.windowLoad(id, start.portal.url() + "index.html"));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(start.portal.url() + "index.html", shadowOf((WebView) window).getLastLoadedUrl());

            // The window of another web face (its id for the page).
            int face = AppStart.fromPage(() -> windows.openWebFace(second));
            assertTrue(tabs.getTab(face).isPresent());
            AppStart.fromPage(() -> windows.windowClose(face));

            AppStart.fromPage(() -> windows.windowClose(id));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(tabs.getTab(id).isPresent());
            assertFalse(windows.windowList(), JsonParser.parseString(windows.windowList()).getAsJsonArray()
                    .contains(JsonParser.parseString(String.valueOf(id))));

            // A window's own objects: its window control (its id, address, a message to every window,
            // closing itself) and its screen (size, resize and move).
            int own = AppStart.fromPage(() -> windows.windowInit("{\"url\":\"" + second + "\",\"visible\":true}"));
            WebView ownWindow = (WebView) tabs.getTab(own).get();
            // Each window has its own stbWebWindow object, separate from the portal's control used
            // above.
            Object ownControl = shadowOf(ownWindow).getJavascriptInterface("stbWebWindow");
            assertEquals(own, callAsPage(ownControl, "windowId"));
            assertEquals(second, callAsPage(ownControl, "getCurrentUrl"));
            // The portal's control broadcasts, and both the portal's web view and the window
            // receive the call.
            callAsPage(control, "messageBroadcast", "news", "to all");
            shadowOf(Looper.getMainLooper()).idle();
            for (WebView each : new WebView[]{start.webView, ownWindow}) {
                assertTrue(shadowOf(each).getLastEvaluatedJavascript().contains("stbEvent['onBroadcastMessage'](\"news\", \"to all\")"));
            }
            Object screen = shadowOf(ownWindow).getJavascriptInterface("stbScreen");
            // 1280 by 720, the screen size the test's qualifiers set.
            assertEquals(1280, callAsPage(screen, "GETTER_width"));
            assertEquals(720, callAsPage(screen, "GETTER_height"));
            callAsPage(screen, "moveTo", 100, 50);
            shadowOf(Looper.getMainLooper()).idle();
            callAsPage(screen, "resizeTo", 640, 360);
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup.MarginLayoutParams geometry = (ViewGroup.MarginLayoutParams) ownWindow.getLayoutParams();
            // moveTo set the left and top margins and resizeTo set the layout width and height:
            // 640 by 360 at 100,50.
            assertEquals("640x360+100+50", geometry.width + "x" + geometry.height + "+" + geometry.leftMargin + "+" + geometry.topMargin);
            callAsPage(ownControl, "close");
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(tabs.getTab(own).isPresent());
            assertTrue(tabs.getTab(1).isPresent());
        }
    }

    @Test
    public void popUpsAreTabsAndThePagesRequestsGetTheAppsAnswers() throws Exception {
        try (AppStart start = AppStart.start("")) {
            TabManager tabs = (TabManager) start.activity.playerController;
            WebChromeClient chrome = shadowOf(start.webView).getWebChromeClient();
            int before = tabs.getTabList().size();

            // onCreateWindow fills the WebViewTransport in the message with the new web view; the
            // arguments mean it is not a dialog and the user did ask for it.
            Message created = Message.obtain(new Handler(Looper.getMainLooper()), 0, start.webView.new WebViewTransport());
            assertTrue(chrome.onCreateWindow(start.webView, false, true, created));
            WebView popUp = ((WebView.WebViewTransport) created.obj).getWebView();
            assertEquals(before + 1, tabs.getTabList().size());
            assertEquals(popUp, tabs.getAllTabs().get());

            // The pop-up's tab is removed once the looper runs.
            chrome.onCloseWindow(popUp);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(before, tabs.getTabList().size());

            // A page of the portal's folder that the page asked for as a local file is loaded from the portal.
            AppHolder.instance.getAppComponent3().getCurrentProfile().setPortalUrl(start.portal.url() + "index.php");
            chrome.onConsoleMessage(new ConsoleMessage("Not allowed to load local resource: file:///home/web/second.html",
                    "", 1, ConsoleMessage.MessageLevel.ERROR));
            assertEquals(start.portal.url() + "second.html", shadowOf(start.webView).getLastLoadedUrl());

            WebViewClient client = shadowOf(start.webView).getWebViewClient();
            // The profile's CSS patch (stalker_input_patch.css by default) follows the injected scripts.
            WebResourceResponse page = client.shouldInterceptRequest(start.webView, AppStart.get(start.portal.url() + "second.html"));
            // The CSS patch appears in the intercepted HTML as a style element.
            String html = new String(page.getData().readAllBytes(), "utf-8");
            assertTrue(html, html.contains("<style>/* Text fields of a portal page") && html.contains("-webkit-appearance: none;"));

            // A preflight (OPTIONS) the app answers itself: the Origin asked for is allowed, else the portal's,
            // and none when the request carries one already.
            String origin = "Access-Control-Allow-Origin";
            String url = start.portal.url() + "second.html";
            assertEquals("http://other.local", client.shouldInterceptRequest(start.webView,
                    AppStart.request("OPTIONS", url, Collections.singletonMap("Origin", "http://other.local"))).getResponseHeaders().get(origin));
            Map<String, String> headers = client.shouldInterceptRequest(start.webView,
                    AppStart.request("OPTIONS", url, Collections.emptyMap())).getResponseHeaders();
            // With no Origin header, the allowed origin is the portal's address with /c/ removed,
            // and credentials are allowed.
            assertEquals(start.portal.url().replace("/c/", ""), headers.get(origin));
            assertEquals("true", headers.get("Access-Control-Allow-Credentials"));
            // A request that already carries Access-Control-Allow-Origin gets an answer without
            // that header.
            assertFalse(client.shouldInterceptRequest(start.webView,
                    AppStart.request("OPTIONS", url, Collections.singletonMap(origin, "*"))).getResponseHeaders().containsKey(origin));

            // A connection error on the portal's address loads the bundled error page, with
            // Connection error passed as the message parameter.
            client.onReceivedError(start.webView, WebViewClient.ERROR_CONNECT, "refused", start.portal.url());
            String error = shadowOf(start.webView).getLastLoadedUrl();
            assertEquals("file:///android_asset/pages/error/network_error.html?message=Connection error", error);
            // The asset is read to check that the page uses the message parameter.
            String errorPage = new String(start.activity.getAssets().open("pages/error/network_error.html").readAllBytes(), "utf-8");
            assertTrue(errorPage.contains("message"));
        }
    }
}
