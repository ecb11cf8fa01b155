package com.telvovia.stbemu;

import static com.telvovia.stbemu.AppStart.callAsPage;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowEnvironment;

/** gSTB's own jobs, called as the portal's page calls the object its web view has under that name. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h720dp-land")
public class GstbTest {

    @Test
    public void setEnvThenGetEnv() throws Exception {
        try (AppStart start = AppStart.start("")) {
            Object gstb = start.object("gSTB");
            assertEquals(true, callAsPage(gstb, "SetEnv", "{\"language\":\"fr\"}"));
            JSONObject values = new JSONObject((String) callAsPage(gstb, "GetEnv", "{\"varList\":[\"language\",\"unknown\"]}"))
                    .getJSONObject("result");
            assertEquals("fr", values.getString("language"));
            assertEquals("", values.getString("unknown"));
            assertEquals("fr", callAsPage(gstb, "RDir", "getenv language"));
        }
    }

    @Test
    public void listDirStorageInfoAndMountEvents() throws Exception {
        try (AppStart start = AppStart.start("")) {
            Object gstb = start.object("gSTB");
            // The page's /media/HDD-1 is the volume of the app's external files folder.
            File volume = new File(start.activity.getExternalFilesDirs(null)[0].getPath().replaceFirst("/Android/.*", ""));
            File videos = new File(volume, "videos");
            videos.mkdirs();
            for (String name : new String[]{"a.mp4", "b.mkv", "notes.txt"}) {
                File file = new File(videos, name);
                Files.write(file.toPath(), name.getBytes(UTF_8));
                file.setLastModified(1000000000L);
            }
            callAsPage(gstb, "SetListFilesExt", ".mp4 .mkv");
            String listing = (String) callAsPage(gstb, "ListDir", "/media/HDD-1/videos/");
            assertTrue(listing, listing.startsWith("var dirs = [\"\"]; var files = ["));
            assertTrue(listing, listing.contains("{\"name\":\"a.mp4\",\"size\":5,\"last_modified\":1000000000,\"ext\":\"mp4\"}"));
            assertTrue(listing, listing.contains("{\"name\":\"b.mkv\",\"size\":5,\"last_modified\":1000000000,\"ext\":\"mkv\"}"));
            assertFalse(listing, listing.contains("notes.txt"));
            assertEquals("var dirs = [\"\"]; var files = [];", callAsPage(gstb, "ListDir", "/media/HDD-1/missing/"));

            JSONArray devices = new JSONArray((String) callAsPage(gstb, "RDir", "get_storage_info"));
            assertEquals(1, devices.length());
            assertEquals("/media/HDD-1", devices.getJSONObject(0).getString("mountPath"));
            assertEquals("/media/HDD-1", new JSONObject((String) callAsPage(gstb, "RDir", "get_storage_info /media/HDD-1"))
                    .getString("mountPath"));

            Uri usb = Uri.parse("file:///storage/usb1");
            start.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, usb));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shadowOf(start.webView).getLastEvaluatedJavascript().endsWith("stbEvent['onMount'](1);"));
            start.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_UNMOUNTED, usb));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shadowOf(start.webView).getLastEvaluatedJavascript().endsWith("stbEvent['onMount'](0);"));
        }
    }

    @Test
    public void wifiGroupsGatewaysAndNameServers() throws Exception {
        try (AppStart start = AppStart.start("")) {
            WifiManager wifi = (WifiManager) start.activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            ScanResult accessPoint = new ScanResult();
            accessPoint.SSID = "home";
            accessPoint.BSSID = "00:11:22:33:44:55";
            accessPoint.capabilities = "[WPA2-PSK-CCMP][ESS]";
            accessPoint.frequency = 2412;
            shadowOf(wifi).setScanResults(Collections.singletonList(accessPoint));
            DhcpInfo dhcp = new DhcpInfo();
            dhcp.gateway = 0x0101A8C0; // 192.168.1.1, as DhcpInfo keeps it
            dhcp.dns1 = 0x08080808;
            dhcp.dns2 = 0x04040808;
            shadowOf(wifi).setDhcpInfo(dhcp);

            Object gstb = start.object("gSTB");
            assertEquals("{\"errMsg\":\"\",\"result\":[{\"ssid\":\"home\",\"auth\":\"WPA2\",\"enc\":\"CCMP\","
                            + "\"signalInfo\":\"00:11:22:33:44:55\",\"rfInfo\":\"Frequency: 2.412 GHz (Channel 1)\"}]}",
                    callAsPage(gstb, "GetWifiGroups"));
            assertEquals("192.168.1.1", callAsPage(gstb, "GetNetworkGateways"));
            assertEquals("8.8.8.8\r\n8.8.4.4", callAsPage(gstb, "GetNetworkNameServers"));
        }
    }

    @Test
    public void slips() throws Exception {
        try (AppStart start = AppStart.start("")) {
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            Object gstb = start.object("gSTB");
            assertEquals("{\"mode\":1,\"levelBase\":0,\"levelBlink\":0}", callAsPage(gstb, "GetLedIndicatorState"));
            assertEquals(true, callAsPage(gstb, "IsHashVersion1RateLimitGood"));
            assertEquals(0, callAsPage(gstb, "SetUserFlickerControl", 3));
            assertEquals(true, callAsPage(gstb, "ExecAction", "make_dir /records"));
            assertTrue(new File(Environment.getExternalStorageDirectory(), "records").isDirectory());
            // Another folder: made, and then given to the shell's mkdir as one quoted path.
            File made = new File(start.activity.getFilesDir(), "made");
            assertEquals(true, callAsPage(gstb, "ExecAction", "make_dir " + made));
            assertTrue(made.isDirectory());
            assertFalse("the quotes were taken as part of the path", new File("'").exists());
        }
    }
}
