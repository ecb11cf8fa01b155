/*
 * Builds JavaScript calls on the page's stbEvent object and runs them in one tab, in the portal's
 * tab, or in every tab. Tab-manager overloads find the portal's tab and reuse the WebViewWrapper
 * overloads. Every text argument goes through quote, so it arrives as a JavaScript string literal.
 * All calls go through dispatchEvent, whose guard makes a missing handler a no-op.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.telvovia.stbemu.activities.MainActivity;

/**
 * Events from the set-top box to a page: calls on the page's stbEvent object (onEvent for
 * numbered events, onMount for storage changes, onBroadcastMessage and onMessage for messages
 * between windows), made only when the page defines the handler.
 */
public final class JsEvents {
    /**
     * One Gson shared by all calls, used only to write string literals.
     */
    private static final Gson gson = new Gson();

    private JsEvents() {
    }

    private static String quote(String value) {
        // Gson writes a string as a quoted, escaped literal, e.g. a"b becomes "a\"b"; null is sent
        // as the empty string.
        return gson.toJson(value == null ? "" : value);
    }

    /** Calls stbEvent[name](args) in the page; args is JavaScript source. */
    public static void dispatchEvent(WebViewWrapper target, String name, String args) {
        // The name and args are placed into the script as given; args must already be valid
        // JavaScript. An event sent before the page sets up stbEvent is dropped without error.
        target.loadScript("if (window.stbEvent && typeof stbEvent['" + name + "'] === 'function') stbEvent['"
                + name + "'](" + args + ");");
    }

    /** stbEvent[name](args) in the portal's tab. */
    public static void dispatchEvent(TabManagerExt tabs, String name, String args) {
        // Runs the WebViewWrapper overload on the tab that getWebView provides.
        tabs.getWebView().a((WebViewWrapper tab) -> dispatchEvent(tab, name, args));
    }

    /** stbEvent.onEvent(id, info) in the portal's tab. */
    public static void dispatchEventWithId(TabManagerExt tabs, int id, String info) {
        tabs.getWebView().a((WebViewWrapper tab) -> dispatchEventWithId(tab, id, info));
    }

    /** stbEvent.onMount(state) in the portal's tab. */
    public static void dispatchMount(TabManagerExt tabs, int state) {
        tabs.getWebView().a((WebViewWrapper tab) -> dispatchMount(tab, state));
    }

    /** stbEvent.onEvent(id, info). */
    public static void dispatchEventWithId(WebViewWrapper target, int id, String info) {
        // Example: id 5 with info null gives stbEvent['onEvent'](5, "").
        dispatchEvent(target, "onEvent", id + ", " + quote(info));
    }

    /** stbEvent.onMount(state): 1 mounted, 0 unmounted. */
    public static void dispatchMount(WebViewWrapper target, int state) {
        dispatchEvent(target, "onMount", String.valueOf(state));
    }

    /** stbEvent.onBroadcastMessage(message, data) in every window. */
    public static void broadcastEvent(Activity activity, String message, String data) {
        // Every tab in the TabManager's list receives the call, each guarded on its own.
        for (WebViewWrapper tab : tabs(activity).getTabList()) {
            dispatchEvent(tab, "onBroadcastMessage", quote(message) + ", " + quote(data));
        }
    }

    /** stbEvent.onMessage(message, data) in the window with this id. */
    public static void dispatchEventToView(Activity activity, int windowId, String message, String data) {
        // When no tab has this id, nothing is run.
        tabs(activity).getTab(windowId).ifPresent(tab ->
                dispatchEvent(tab, "onMessage", quote(message) + ", " + quote(data)));
    }

    private static TabManager tabs(Activity activity) {
        // The activity must be a MainActivity whose playerController is a TabManager; anything
        // else throws ClassCastException.
        return (TabManager) ((MainActivity) activity).playerController;
    }
}
