package com.telvovia.stbemu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import unnamed.PowerJsBridge;

/** The profile's set-top-box model as the page sees it, through gSTB and the web view's user agent. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h720dp-land")
public class StbModelTest {

    @Test
    public void theProfilesModelReachesThePage() throws Exception {
        try (AppStart start = AppStart.start("    device:\n      model: mag-254\n")) {
            PowerJsBridge gSTB = start.object("gSTB");
            assertEquals("MAG254", AppStart.fromPage(gSTB::GetDeviceModel));
            assertEquals("MAG254", AppStart.fromPage(gSTB::GetDeviceModelExt));
            assertEquals("MAG254", AppStart.fromPage(() -> gSTB.RDir("Model")));
            assertTrue(start.webView.getSettings().getUserAgentString(),
                    start.webView.getSettings().getUserAgentString().contains(" MAG254 stbapp "));
        }
    }

    @Test
    public void anUnknownModelIsTheDefaultMag250() throws Exception {
        try (AppStart start = AppStart.start("    device:\n      model: mag-999\n")) {
            PowerJsBridge gSTB = start.object("gSTB");
            assertEquals("MAG250", AppStart.fromPage(gSTB::GetDeviceModel));
        }
    }
}
