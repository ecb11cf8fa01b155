/*
 * Starts the app with an empty profile text and checks that each of the fifteen JavaScript object
 * names the portal's page uses resolves to a non-null object through AppStart.object.
 */
package com.telvovia.stbemu;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** The portal's JavaScript objects, as the start registers them on the portal's web view. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h720dp-land")
public class JsObjectsTest {

    @Test
    public void everyObjectIsRegisteredUnderItsName() throws Exception {
        try (AppStart start = AppStart.start("")) {
            for (String name : new String[]{"gSTB", "stbUPnP", "stbPlayerManager", "stbWindowMgr", "stbWebWindow",
                    "stbStorage", "stbDownloadManager", "pvrManager", "dvbManager", "timeShift", "stbUpdate",
                    "stbScreen", "stbVideoLayer", "stbPortalLayer", "stbCookie"}) {
                // The name is the assertion message, so a failure reports which object came back
                // null, and the loop stops at the first one.
                assertNotNull(name, start.object(name));
            }
        }
    }
}
