/*
 * Shadows WebView so that every script sent to a page is appended to one static list, shared by
 * all web views in a test. buttons() turns the fireEvent calls in that list into their key names
 * and then empties it.
 */
package com.telvovia.stbemu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric's web view keeping every script the app sends to a page (evaluateJavascript and
 * loadUrl("javascript:…")), not only the last; a test names it in {@code @Config(shadows = …)}.
 */
@Implements(WebView.class)
public class RecordingWebView extends ShadowWebView {
    /**
     * Copy-on-write, so scripts can be added while buttons() walks the list. It is static, so only
     * buttons() drains it between checks.
     */
    public static final List<String> scripts = new CopyOnWriteArrayList<>();

    /** The buttons the page was sent (window.stb_injector.fireEvent), in order, since the last call. */
    public static List<String> buttons() {
        // Runs pending main-looper tasks first, so scripts posted to the page are recorded before
        // the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> sent = new ArrayList<>();
        for (String script : scripts) {
            if (script.contains("stb_injector.fireEvent(")) {
                // Keeps what lies between the quotes of fireEvent('…'); a script ending in
                // fireEvent('ok') gives ok.
                sent.add(script.replaceAll(".*fireEvent\\('(.*)'\\).*", "$1"));
            }
        }
        // The next call then sees only buttons sent after this one.
        scripts.clear();
        return sent;
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        scripts.add(script);
        super.evaluateJavascript(script, callback);
    }

    @Implementation
    @Override
    protected void loadUrl(String url) {
        if (url.startsWith("javascript:")) {
            scripts.add(url);
        }
        super.loadUrl(url);
    }
}
