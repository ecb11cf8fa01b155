/*
 * Starts the app with profile text, plus a callback that edits the profile, then checks what the
 * page learns about the box. The checks cover gSTB's version string and model calls, the user
 * agent, the screen size in the injected scripts, the MAC address, the serial number, and the
 * device id both plain and HMAC-signed. A model that is not recognised falls back to MAG250.
 */
package com.telvovia.stbemu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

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
        // The profile's model mag-254 comes back as MAG254 from both model calls, from the RDir
        // Model command and in the user agent.
        try (AppStart start = AppStart.start("    device:\n      model: mag-254\n"
                + "    mac_address: 00:1A:79:00:00:01\n    serial_number: 0000000000001\n",
                profile -> {
                    // With send_device_id on, GetUID() returns device_id exactly as set.
                    profile.send_device_id = true;
                    profile.device_id = "A1B2C3";
                    profile.display_resolution = "1920x1080";
                })) {
            PowerJsBridge gSTB = start.object("gSTB");
            assertEquals("JS API version: 328; STB API version: 134; Player Engine version: 0x566",
                    AppStart.fromPage(gSTB::Version));
            assertEquals("MAG254", AppStart.fromPage(gSTB::GetDeviceModel));
            assertEquals("MAG254", AppStart.fromPage(gSTB::GetDeviceModelExt));
            assertEquals("MAG254", AppStart.fromPage(() -> gSTB.RDir("Model")));
            assertTrue(start.webView.getSettings().getUserAgentString(),
                    start.webView.getSettings().getUserAgentString().contains(" MAG254 stbapp "));
            // The page's screen is the profile's resolution, in the scripts put before the portal's page.
            String page = new String(shadowOf(start.webView).getWebViewClient()
                    .shouldInterceptRequest(start.webView, AppStart.get(start.portal.url())).getData().readAllBytes(), UTF_8);
            assertTrue(page, page.contains("window['screen'] = {width:1920, height:1080,"));
            assertEquals("00:1A:79:00:00:01", AppStart.fromPage(gSTB::GetDeviceMacAddress));
            assertEquals("0000000000001", AppStart.fromPage(gSTB::GetDeviceSerialNumber));
            // The device id it sends, and signed with the page's salt (HMAC-SHA256, base64).
            assertEquals("A1B2C3", AppStart.fromPage(() -> gSTB.GetUID()));
            // The expected value is computed the same way: HMAC-SHA256 of the device id with salt
            // as the key, then base64. The page's answer is trimmed before the comparison.
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec("salt".getBytes(UTF_8), "HmacSHA256"));
            assertEquals(Base64.getEncoder().encodeToString(mac.doFinal("A1B2C3".getBytes(UTF_8))),
                    AppStart.fromPage(() -> gSTB.GetUID("salt")).trim());
        }
    }

    @Test
    public void anUnknownModelIsTheDefaultMag250() throws Exception {
        // mag-999 matches none of the models the app knows.
        try (AppStart start = AppStart.start("    device:\n      model: mag-999\n")) {
            PowerJsBridge gSTB = start.object("gSTB");
            assertEquals("MAG250", AppStart.fromPage(gSTB::GetDeviceModel));
        }
    }
}
