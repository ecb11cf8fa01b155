package com.appbrain.a;

import android.app.Activity;

/**
 * Stands in for the AppBrain ad SDK's JavaScript interface of its ad pages (SDK not served),
 * under its obfuscated name; its listener (a) hears the page's calls: a() a click, b() close, c()
 * show the offer wall. No ad page is loaded here, so no page calls it and a() has nothing to end.
 */
public final class c {
    public c(Activity activity, boolean offerwall, a listener, Object adId) {
    }

    /** Ends the page's use of this interface. */
    public void a() {
    }

    public interface a {
        void a();

        void b();

        void c();
    }
}
