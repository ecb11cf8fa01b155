package com.telvovia.stbemu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import unnamed.PowerJsBridge;

/** The profile's set-top box as the page sees it: gSTB's identity calls and the web view's user agent. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h720dp-land")
public class StbModelTest {

    @Test
    public void theProfilesModelReachesThePage() throws Exception {
        try (AppStart start = AppStart.start("    device:\n      model: mag-254\n"
                + "    mac_address: 00:1A:79:00:00:01\n    serial_number: 0000000000001\n")) {
            PowerJsBridge gSTB = start.object("gSTB");
            assertEquals("JS API version: 328; STB API version: 134; Player Engine version: 0x566",
                    AppStart.fromPage(gSTB::Version));
            assertEquals("MAG254", AppStart.fromPage(gSTB::GetDeviceModel));
            assertEquals("MAG254", AppStart.fromPage(gSTB::GetDeviceModelExt));
            assertEquals("MAG254", AppStart.fromPage(() -> gSTB.RDir("Model")));
            assertTrue(start.webView.getSettings().getUserAgentString(),
                    start.webView.getSettings().getUserAgentString().contains(" MAG254 stbapp "));
            assertEquals("00:1A:79:00:00:01", AppStart.fromPage(gSTB::GetDeviceMacAddress));
            assertEquals("0000000000001", AppStart.fromPage(gSTB::GetDeviceSerialNumber));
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
