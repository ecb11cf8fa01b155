/*
 * Calls gSTB, the object the page sees under that name, through `callAsPage`, by method name and
 * arguments, the way the portal's page would. Each test starts the app, drives one area and then
 * checks the result where the app leaves it: environment and config stores, files on the storage
 * volume, Wi-Fi and DHCP data, the player's position and window, video layers, audio volume,
 * dialogs, started activities and JavaScript run in the web view. Some checks read the player
 * object or stbVideoLayer to show that a value set through gSTB reaches them. Where the work lands
 * on the main thread, the test idles the main looper before checking.
 */
package com.telvovia.stbemu;

import static com.telvovia.stbemu.AppStart.callAsPage;
import static com.telvovia.stbemu.AppStart.waitFor;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.DhcpInfo;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import com.telvovia.stbemu.activities.AppSettings;

import unnamed.AppHolder;
import unnamed.PlayerSession;
import unnamed.WebViewWrapper;

/** gSTB's own jobs, called as the portal's page calls the object its web view has under that name. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h720dp-land")
public class GstbTest {

    @Test
    public void setEnvThenGetEnv() throws Exception {
        try (AppStart start = AppStart.start("")) {
            Object gstb = start.object("gSTB");
            // SetEnv takes a JSON object of names and values and returns true.
            assertEquals(true, callAsPage(gstb, "SetEnv", "{\"language\":\"fr\"}"));
            // GetEnv takes a JSON `varList` and answers under `result`. A name never set comes
            // back as an empty string, not as a missing key.
            JSONObject values = new JSONObject((String) callAsPage(gstb, "GetEnv", "{\"varList\":[\"language\",\"unknown\"]}"))
                    .getJSONObject("result");
            assertEquals("fr", values.getString("language"));
            assertEquals("", values.getString("unknown"));
            // RDir's "getenv" command reads the same store that SetEnv writes.
            assertEquals("fr", callAsPage(gstb, "RDir", "getenv language"));
            // The config file and the page's user data, each in its own store.
            callAsPage(gstb, "WriteCFG", "tvsystem=PAL");
            // ReadCFG returns the text WriteCFG stored, and the "cfg" user data keeps its own
            // value, so the two stores never overwrite each other.
            callAsPage(gstb, "SaveUserData", "cfg", "[1,2]");
            assertEquals("tvsystem=PAL", callAsPage(gstb, "ReadCFG"));
            assertEquals("[1,2]", callAsPage(gstb, "LoadUserData", "cfg"));
            // The languages and multicast proxy the player object reports are the ones gSTB sets.
            callAsPage(gstb, "SetAudioLangs", "eng", "rus");
            // Subtitle languages can be given as an object with a `code` or as a plain string. The
            // player reports both as plain codes, in order.
            callAsPage(gstb, "SetSubtitleLangs", "{\"code\":\"fre\"}", "ger");
            callAsPage(gstb, "SetMulticastProxyURL", "http://127.0.0.1:4022/");
            Object player = start.object("stbPlayerManager");
            assertEquals("[\"eng\",\"rus\"]", callAsPage(player, "GETTER_JSON_audioLanguages"));
            assertEquals("[\"fre\",\"ger\"]", callAsPage(player, "GETTER_JSON_subtitleLanguages"));
            assertEquals("http://127.0.0.1:4022/", callAsPage(player, "GETTER_multicastProxy"));
        }
    }

    @Test
    public void listDirStorageInfoAndMountEvents() throws Exception {
        try (AppStart start = AppStart.start("")) {
            Object gstb = start.object("gSTB");
            // The page's /media/HDD-1 is the volume of the app's external files folder.
            File volume = new File(start.activity.getExternalFilesDirs(null)[0].getPath().replaceFirst("/Android/.*", ""));
            // Everything from "/Android/" on is cut from the external files folder's path, which
            // leaves the root of its volume, the folder the page calls /media/HDD-1.
            File videos = new File(volume, "videos");
            videos.mkdirs();
            for (String name : new String[]{"a.mp4", "b.mkv", "notes.txt"}) {
                File file = new File(videos, name);
                Files.write(file.toPath(), name.getBytes(UTF_8));
                // A fixed modification time makes `last_modified` predictable. The listing reports
                // 1000000000, the same number passed here. Each file holds its own name, so a.mp4
                // and b.mkv are 5 bytes long.
                file.setLastModified(1000000000L);
            }
            // The extension list is space-separated with dots. Files outside it, such as
            // notes.txt, are left out of ListDir.
            callAsPage(gstb, "SetListFilesExt", ".mp4 .mkv");
            String listing = (String) callAsPage(gstb, "ListDir", "/media/HDD-1/videos/");
            assertTrue(listing, listing.startsWith("var dirs = [\"\"]; var files = ["));
            assertTrue(listing, listing.contains("{\"name\":\"a.mp4\",\"size\":5,\"last_modified\":1000000000,\"ext\":\"mp4\"}"));
            assertTrue(listing, listing.contains("{\"name\":\"b.mkv\",\"size\":5,\"last_modified\":1000000000,\"ext\":\"mkv\"}"));
            assertFalse(listing, listing.contains("notes.txt"));
            // A folder that does not exist lists like an empty one, still with the single empty
            // entry in `dirs`.
            assertEquals("var dirs = [\"\"]; var files = [];", callAsPage(gstb, "ListDir", "/media/HDD-1/missing/"));
            assertEquals(true, callAsPage(gstb, "IsFolderExist", "/media/HDD-1/videos/"));
            assertEquals(true, callAsPage(gstb, "IsFileExist", "/media/HDD-1/videos/notes.txt"));
            // RDir's RemoveFile reports success as the string "0" and removes the real file.
            assertEquals("0", callAsPage(gstb, "RDir", "RemoveFile /media/HDD-1/videos/notes.txt"));
            assertFalse(new File(videos, "notes.txt").exists());
            assertEquals(false, callAsPage(gstb, "IsFileExist", "/media/HDD-1/videos/notes.txt"));

            // The storage info lists exactly one device. The same mount path is reported by RDir
            // with or without a path argument, and by GetStorageInfo under `result`.
            JSONArray devices = new JSONArray((String) callAsPage(gstb, "RDir", "get_storage_info"));
            assertEquals(1, devices.length());
            assertEquals("/media/HDD-1", devices.getJSONObject(0).getString("mountPath"));
            assertEquals("/media/HDD-1", new JSONObject((String) callAsPage(gstb, "RDir", "get_storage_info /media/HDD-1"))
                    .getString("mountPath"));
            assertEquals("/media/HDD-1", new JSONObject((String) callAsPage(gstb, "GetStorageInfo", "{}"))
                    .getJSONArray("result").getJSONObject(0).getString("mountPath"));

            Uri usb = Uri.parse("file:///storage/usb1");
            // A mount broadcast for any volume reaches the page as onMount(1), and an unmount as
            // onMount(0), once the main looper has run.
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
            // The other addresses are stored the same way: 0x04040808 holds the bytes 08 08 04 04,
            // which read as 8.8.4.4.
            dhcp.gateway = 0x0101A8C0; // 192.168.1.1, as DhcpInfo keeps it
            dhcp.dns1 = 0x08080808;
            dhcp.dns2 = 0x04040808;
            shadowOf(wifi).setDhcpInfo(dhcp);

            Object gstb = start.object("gSTB");
            // The capabilities "[WPA2-PSK-CCMP][ESS]" become auth WPA2 and enc CCMP. The BSSID is
            // sent as `signalInfo`, and 2412 MHz is reported as "2.412 GHz (Channel 1)".
            assertEquals("{\"errMsg\":\"\",\"result\":[{\"ssid\":\"home\",\"auth\":\"WPA2\",\"enc\":\"CCMP\","
                            + "\"signalInfo\":\"00:11:22:33:44:55\",\"rfInfo\":\"Frequency: 2.412 GHz (Channel 1)\"}]}",
                    callAsPage(gstb, "GetWifiGroups"));
            assertEquals("192.168.1.1", callAsPage(gstb, "GetNetworkGateways"));
            // Name servers come back in order, joined by CRLF.
            assertEquals("8.8.8.8\r\n8.8.4.4", callAsPage(gstb, "GetNetworkNameServers"));
        }
    }

    @Test
    public void ledRateLimitFlickerControlAndMakeDir() throws Exception {
        try (AppStart start = AppStart.start("")) {
            // make_dir's "/records" is made under the external storage directory, which has to be
            // reported as mounted first.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            Object gstb = start.object("gSTB");
            assertEquals("{\"mode\":1,\"levelBase\":0,\"levelBlink\":0}", callAsPage(gstb, "GetLedIndicatorState"));
            assertEquals(true, callAsPage(gstb, "IsHashVersion1RateLimitGood"));
            assertEquals(0, callAsPage(gstb, "SetUserFlickerControl", 3));
            assertEquals(true, callAsPage(gstb, "ExecAction", "make_dir /records"));
            assertTrue(new File(Environment.getExternalStorageDirectory(), "records").isDirectory());
            // Another folder: made, and then given to the shell's mkdir as one quoted path.
            File made = new File(start.activity.getFilesDir(), "made");
            // An absolute path that is not under /records is made where it is given.
            assertEquals(true, callAsPage(gstb, "ExecAction", "make_dir " + made));
            assertTrue(made.isDirectory());
            // A relative "'" would be created in the working directory if the quotes had been
            // split from the path.
            assertFalse("the quotes were taken as part of the path", new File("'").exists());
        }
    }

    @Test
    public void playSolutionsVideoWindowLayersAndVolume() throws Exception {
        // The internal media player is chosen, so playback runs through Android's MediaPlayer,
        // which Robolectric shadows.
        try (AppStart start = AppStart.start("", profile -> profile.media_player = "internal")) {
            Object gstb = start.object("gSTB");
            String url = "http://127.0.0.1/film.mp4";
            // The shadow reports a 60000 ms length for this URL and needs no preparation delay, so
            // playback can start as soon as it is asked.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
            PlayerSession player = ((WebViewWrapper) start.webView).getTabChannel();

            // The solution, the URL and a start position, as Play takes them.
            callAsPage(gstb, "PlayPosTime", "auto " + url, 20);
            // PlayPosTime's second argument is the start position in seconds. GetPosTime and
            // GetMediaLen both answer in whole seconds.
            waitFor(() -> player.isPlaying());
            assertEquals(20, callAsPage(gstb, "GetPosTime"));
            assertEquals(60, callAsPage(gstb, "GetMediaLen"));
            // SetPos accepts "h:mm:ss", here 40 seconds, or a percentage of the length: 25% of 60
            // s is 15 s, which is 15000 ms in the player.
            callAsPage(gstb, "SetPos", "0:00:40");
            assertEquals(40, callAsPage(gstb, "GetPosTime"));
            callAsPage(gstb, "SetPos", "25%");
            waitFor(() -> player.getPosition() == 15000);
            assertEquals(15, callAsPage(gstb, "GetPosTime"));
            callAsPage(gstb, "Stop");
            callAsPage(gstb, "PlaySolution", "auto", url);
            // PlaySolution takes the solution and the URL as two arguments.
            waitFor(() -> player.isPlaying());
            assertEquals(url, player.getCurrentUrl());

            // The video window: a rectangle of the 1920x1080 page on the 1280x720 screen, then full screen.
            callAsPage(gstb, "SetViewport", 192, 108, 960, 540);
            // The page is scaled by 1280/1920 = 2/3 on this screen: 192, 108, 960, 540 become left
            // 128, top 72, width 640 and height 360 on the video's container.
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup.MarginLayoutParams window = (ViewGroup.MarginLayoutParams) ((View) player.getSurfaceView().getParent()).getLayoutParams();
            assertEquals("640x360+128+72", window.width + "x" + window.height + "+" + window.leftMargin + "+" + window.topMargin);
            assertEquals(true, callAsPage(gstb, "GetPIG"));
            callAsPage(gstb, "SetPIG", 1, 0, 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(player.isFullscreen());
            assertEquals(false, callAsPage(gstb, "GetPIG"));

            // The video over the page (gSTB's SetTopWin 1, stbVideoLayer's moveTop) and under it.
            SurfaceView surface = player.getSurfaceView();
            // Each call is either gSTB's SetTopWin with its argument or a call to stbVideoLayer
            // with no arguments. The `raised` entry at the same index is the expected result.
            Object videoLayer = start.object("stbVideoLayer");
            String[][] calls = {{"SetTopWin", "1"}, {"SetTopWin", "0"}, {"moveTop", null}, {"moveBottom", null}};
            boolean[] raised = {true, false, true, false};
            for (int i = 0; i < calls.length; i++) {
                if (calls[i][1] != null) {
                    callAsPage(gstb, calls[i][0], Integer.parseInt(calls[i][1]));
                } else {
                    callAsPage(videoLayer, calls[i][0]);
                }
                // The looper is idled first so the layer change has reached the SurfaceView before
                // its sub-layer field is read.
                shadowOf(Looper.getMainLooper()).idle();
                // SurfaceView's media overlay sub-layer (-1) or its media one (-2)
                assertEquals(calls[i][0], raised[i] ? -1 : -2, (int) ReflectionHelpers.getField(surface, "mRequestedSubLayer"));
            }

            // Volume: the music stream, in steps of its own (15); mute: the ringer.
            AudioManager audio = (AudioManager) start.activity.getSystemService(Context.AUDIO_SERVICE);
            // 50 of the page's 0–100 scale on a 15-step stream is 7.5, which lands on step 8.
            // GetVolume still answers 50, not the 53 that 8 of 15 would give.
            assertEquals(0, callAsPage(gstb, "SetVolume", 50));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
            assertEquals(50, callAsPage(gstb, "GetVolume"));
            callAsPage(gstb, "SetMute", 1);
            // GetMute reports back the value SetMute last set, 1 and then 0.
            assertEquals(1, callAsPage(gstb, "GetMute"));
            callAsPage(gstb, "SetMute", 0);
            assertEquals(0, callAsPage(gstb, "GetMute"));
        }
    }

    @Test
    public void localConfigEventsAndServicesPage() throws Exception {
        try (AppStart start = AppStart.start("")) {
            Object gstb = start.object("gSTB");
            // The queue of started activities is cleared first so the next check sees only what
            // StartLocalCfg starts.
            shadowOf(start.activity).clearNextStartedActivities(); // the first start's welcome
            AppHolder.instance.getAppComponent3().getSettings().settings_password_protection = true;
            // With password protection on, StartLocalCfg shows the password dialog and starts no
            // activity.
            callAsPage(gstb, "StartLocalCfg");
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog password = (AlertDialog) ShadowAlertDialog.getLatestDialog(); // the settings password first
            assertEquals(start.activity.getString(R.string.password_dialog_title), shadowOf(password).getTitle());
            assertEquals(null, shadowOf(start.activity).getNextStartedActivity());
            AppHolder.instance.getAppComponent3().getSettings().settings_password_protection = false;
            // With protection off, the settings activity is started at once, without the looper
            // being idled.
            callAsPage(gstb, "StartLocalCfg");
            assertEquals(AppSettings.class.getName(), shadowOf(start.activity).getNextStartedActivity().getComponent().getClassName());

            callAsPage(gstb, "SendEventToPortal", "hello");
            shadowOf(Looper.getMainLooper()).idle();
            // The text is placed in quotes as one string argument of onPortalEvent.
            assertTrue(shadowOf(start.webView).getLastEvaluatedJavascript().endsWith("stbEvent['onPortalEvent']('hello');"));
            callAsPage(gstb, "LoadURL", "file:///home/web/services.html");
            shadowOf(Looper.getMainLooper()).idle();
            // LoadURL loads the given URL straight into the web view, not into the portal.
            assertEquals("file:///home/web/services.html", shadowOf(start.webView).getLastLoadedUrl());
        }
    }
}
