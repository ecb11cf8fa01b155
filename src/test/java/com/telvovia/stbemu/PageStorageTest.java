/*
 * Exercises the two page-facing stores through the objects registered under stbStorage and
 * stbCookie. Items are set, read, removed and cleared. Then a cookie is written twice at the
 * portal's address and read back from another page under it.
 */
package com.telvovia.stbemu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import unnamed.CookieBridge;
import unnamed.StorageBridge;

/** The page's storage (stbStorage) and cookies (stbCookie). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h720dp-land")
public class PageStorageTest {

    @Test
    public void storageAndCookiesKeepWhatThePageSets() throws Exception {
        try (AppStart start = AppStart.start("")) {
            StorageBridge storage = start.object("stbStorage");
            storage.setItem("volume", "70");
            storage.setItem("channel", "5");
            assertEquals("70", storage.getItem("volume"));
            storage.removeItem("channel");
            // A removed key, and later a cleared one, reads back as null rather than as some
            // default string.
            assertNull(storage.getItem("channel"));
            storage.clear();
            assertNull(storage.getItem("volume"));

            CookieBridge cookies = start.object("stbCookie");
            String portal = start.portal.url();
            AppStart.fromPage(() -> {
                cookies.setCookie(portal, "mac=00:1A:79:00:00:01; path=/");
                // This write has the same name and path as the previous one, so it replaces that
                // cookie instead of adding a second.
                cookies.setCookie(portal, "mac=00:1A:79:00:00:02; path=/");
                return null;
            });
            String cookie = AppStart.fromPage(() -> cookies.getCookie(portal + "second.html"));
            // second.html sits under the portal's address and the cookie has path=/, so it is sent
            // there. Only the start up to the first pair's semicolon is checked, so anything after
            // it does not matter.
            assertTrue(cookie, cookie.startsWith("mac=00:1A:79:00:00:02;"));
        }
    }
}
