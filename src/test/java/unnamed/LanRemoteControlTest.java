/*
 * Before each test, points the remote-control listener at a free command port, the loopback
 * interface and a group address on a free port, and restores the shared static values after. A UDP
 * socket on loopback plays the remote: it encrypts JSON commands with the password, sends them to
 * the command port and decrypts the answers. The first test turns the feature on through the
 * settings row and a pause and resume; the second through the settings screen, checking a restart
 * on each change, a stop on pause, and that a packet under the old password ends the listener
 * until the next resume. Answers and discovery replies are polled for, since the listener starts
 * in the background.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import androidx.test.platform.app.InstrumentationRegistry;

import com.telvovia.stbemu.AppStart;
import com.telvovia.stbemu.R;
import com.telvovia.stbemu.RecordingWebView;
import com.telvovia.stbemu.activities.AppSettings;
import com.telvovia.stbemu.prefs.fragments.CommonSettingsFragment;
import com.telvovia.stbemu.services.remote.RemoteControlService;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The LAN remote control from MainActivity's resume with rc_enabled, as a remote on this machine
 * sees it: commands on the command port (UDP on 127.0.0.1, AES/CBC with the remote-control
 * password) and discovery on the group (joined on the loopback interface only; the requests are
 * sent through lo with TTL 0, so nothing leaves this machine).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h720dp-land", shadows = RecordingWebView.class)
public class LanRemoteControlTest {
    private static final InetAddress HOST = InetAddress.getLoopbackAddress();
    /**
     * Defaults saved at construction and put back in restore, so later tests see the usual values.
     */
    private final int commandPort = UdpCommandListener.commandPort;
    private final String[] interfaces = RemoteControlService.interfaces;
    private final InetSocketAddress group = RemoteControlService.MULTICAST_ADDRESS;
    /**
     * The remote's socket, opened fresh for each test and closed after it.
     */
    private DatagramSocket remote;

    @Before
    public void listenOnThisMachine() throws Exception {
        // Changed before AppStart, so the service started later finds the test values.
        UdpCommandListener.commandPort = freePort();
        RemoteControlService.interfaces = new String[]{"lo"};
        RemoteControlService.MULTICAST_ADDRESS = new InetSocketAddress("224.0.0.255", freePort());
        remote = new DatagramSocket(0, HOST);
        // Each receive waits at most 300 ms, which bounds every ping.
        remote.setSoTimeout(300);
    }

    @After
    public void restore() {
        remote.close();
        UdpCommandListener.commandPort = commandPort;
        RemoteControlService.interfaces = interfaces;
        RemoteControlService.MULTICAST_ADDRESS = group;
    }

    @Test
    public void fromTheResumeKeysReachThePageAndPingsAndDiscoveryAreAnswered() throws Exception {
        try (AppStart start = AppStart.start("")) {
            enableAndResume(start, "Living room", "secret");
            WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
            assertEquals("{\"msgType\":\"pingResponse\"}", awaitPing("secret"));
            assertEquals(2, shadowOf(wifi).getActiveLockCount()); // the service's and the listener's multicast locks

            RecordingWebView.buttons();
            // Sent in this order and expected back in the same order; the unknown keycode 12345
            // reaches the page as its decimal text.
            send("secret", "{\"msgType\":\"keyboardKey\",\"action\":\"press\",\"keycode\":16777237,\"metaState\":0}");
            send("secret", "{\"msgType\":\"keyboardKey\",\"action\":\"press\",\"keycode\":16777217,\"metaState\":1}");
            send("secret", "{\"msgType\":\"keyboardKey\",\"action\":\"press\",\"keycode\":12345,\"metaState\":0}");
            assertEquals(asList("BTN_DOWN", "BTN_CHANNEL_MINUS", "12345"), awaitButtons(3));

            JSONObject info = discover("Living room");
            assertEquals("STB", info.getString("type"));
            // The reply names the command port the test chose.
            assertEquals(UdpCommandListener.commandPort, info.getInt("port"));
            // The first twelve characters of the ANDROID_ID set in enableAndResume.
            assertEquals("0123456789ab", info.getString("serialNumber"));
            // The configured 1280x720 screen.
            assertEquals(1280, info.getInt("screenWidth"));
            assertEquals(720, info.getInt("screenHeight"));

            InstrumentationRegistry.getInstrumentation().callActivityOnPause(start.activity);
            // Pausing releases both locks; waited for because the stop happens in the background.
            AppStart.waitFor(() -> shadowOf(wifi).getActiveLockCount() == 0);
            assertEquals(0, shadowOf(wifi).getActiveLockCount());
        }
    }

    @Test
    public void theSettingsTurnItOnAndRestartItWithTheirValuesAndAWrongPasswordEndsItUntilTheNextResume() throws Exception {
        try (AppStart start = AppStart.start("")) {
            Settings.Secure.putString(start.activity.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
            AppSettings2 row = AppHolder.instance.getAppComponent3().getSettings();
            // Clears the record so AppStart.started finds the settings activity launched by the
            // drawer row.
            shadowOf(start.activity).clearNextStartedActivities();
            Instrumentation android = InstrumentationRegistry.getInstrumentation();
            android.callActivityOnPause(start.activity); // as the settings screen comes up
            start.drawerRow(start.activity.getString(R.string.common_settings)).performClick();
            AppSettings screen = AppStart.started(start.activity, AppSettings.class);
            CommonSettingsFragment common = AppStart.shown(screen, CommonSettingsFragment.class);

            // Turned on, the listener answers on this machine's address (with the empty password).
            AppStart.click(common, common.findPreference("rc_enabled"));
            assertTrue(row.rc_enabled);
            assertEquals("{\"msgType\":\"pingResponse\"}", awaitPing(""));

            // Each edit restarts the listener with its value, so the next answer needs the new
            // password.
            AppStart.edit(common, common.findPreference("rc_password"), "new");
            assertEquals("{\"msgType\":\"pingResponse\"}", awaitPing("new"));
            AppStart.edit(common, common.findPreference("rc_device_name"), "Bedroom");
            // discover throws if no reply carrying the name comes within ten seconds.
            discover("Bedroom");

            // Back in MainActivity and out of the app again: no listener is left (nor its locks).
            android.callActivityOnResume(start.activity);
            assertEquals("{\"msgType\":\"pingResponse\"}", awaitPing("new"));
            android.callActivityOnPause(start.activity);
            WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
            assertTrue(AppStart.waitFor(() -> shadowOf(wifi).getActiveLockCount() == 0));
            // Once paused, no answer comes within 300 ms.
            assertNull(ping("new"));
            android.callActivityOnResume(start.activity);
            assertEquals("{\"msgType\":\"pingResponse\"}", awaitPing("new"));

            // The old password: the listener can't read the packet and ends, answering nothing more.
            assertNull(ping(""));
            assertNull(ping("new"));
            android.callActivityOnPause(start.activity);
            android.callActivityOnResume(start.activity);
            // The pause and resume start a fresh listener, which answers the current password
            // again.
            assertEquals("{\"msgType\":\"pingResponse\"}", awaitPing("new"));

            AppStart.click(common, common.findPreference("rc_enabled")); // off again: the listener stops
            assertFalse(row.rc_enabled);
            // Polled, since the listener stops in the background.
            assertTrue(AppStart.waitFor(() -> ping("new") == null));
        }
    }

    /** rc_enabled with this name and password stored in the settings row, then the app left and resumed. */
    private static void enableAndResume(AppStart start, String name, String password) {
        Settings.Secure.putString(start.activity.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        AppSettings2 row = AppHolder.instance.getAppComponent3().getSettings();
        row.rc_enabled = true;
        row.rc_device_name = name;
        row.rc_password = password;
        // Stored through the repository, and the pause and resume that follow make the activity
        // act on the stored row.
        AppHolder.instance.getRepository().update(row);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(start.activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(start.activity);
    }

    /** Pings until the listener answers (it starts in the background). */
    private String awaitPing(String password) throws Exception {
        String answer = null;
        // Pings for up to ten seconds, each waiting at most 300 ms; null if none was answered in
        // that time.
        for (long end = System.currentTimeMillis() + 10000; answer == null && System.currentTimeMillis() < end; ) {
            answer = ping(password);
        }
        return answer;
    }

    /** A ping to the command port; the answer, or null when none comes. */
    private String ping(String password) throws Exception {
        send(password, "{\"msgType\":\"pingRequest\"}");
        DatagramPacket answer = new DatagramPacket(new byte[1024], 1024);
        try {
            // Any packet reaching the remote's socket counts as the answer.
            remote.receive(answer);
        } catch (SocketTimeoutException e) {
            return null;
        }
        // Only the received bytes are decrypted, not the rest of the 1024-byte buffer.
        return new String(crypt(password, Cipher.DECRYPT_MODE, Arrays.copyOf(answer.getData(), answer.getLength())),
                StandardCharsets.UTF_8);
    }

    private void send(String password, String json) throws Exception {
        byte[] data = crypt(password, Cipher.ENCRYPT_MODE, json.getBytes(StandardCharsets.UTF_8));
        // Sent from the remote's own socket, so the listener's answer comes back to it.
        remote.send(new DatagramPacket(data, data.length, HOST, UdpCommandListener.commandPort));
    }

    /** The buttons the page was sent, once there are {@code count} of them. */
    private static List<String> awaitButtons(int count) throws Exception {
        List<String> buttons = new ArrayList<>();
        // Gathers buttons() every 20 ms until there are count names or five seconds pass; fewer
        // may come back, which the caller's equality check then reports.
        for (long end = System.currentTimeMillis() + 5000; buttons.size() < count && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            buttons.addAll(RecordingWebView.buttons());
        }
        return buttons;
    }

    /**
     * A discovery request on the group (through lo, TTL 0) naming the port of a socket for the
     * replies; the device's reply that carries {@code name}.
     */
    private static JSONObject discover(String name) throws Exception {
        // The request socket is bound to a free loopback port; replies go to the separate socket
        // named in the request.
        try (MulticastSocket request = new MulticastSocket(new InetSocketAddress(HOST, 0));
             DatagramSocket replies = new DatagramSocket(0, HOST)) {
            request.setNetworkInterface(NetworkInterface.getByInetAddress(HOST));
            request.setTimeToLive(0);
            replies.setSoTimeout(300);
            // The request is plain JSON, {"protocol":"1","port":N}, where N is the reply socket's
            // port.
            byte[] data = new JSONObject().put("protocol", "1").put("port", replies.getLocalPort()).toString()
                    .getBytes(StandardCharsets.UTF_8);
            // Resends every 300 ms and skips replies carrying another name, such as the old name
            // just after a rename.
            for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
                request.send(new DatagramPacket(data, data.length, RemoteControlService.MULTICAST_ADDRESS));
                DatagramPacket reply = new DatagramPacket(new byte[1024], 1024);
                try {
                    replies.receive(reply);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                // The reply is read as plain JSON, with no decryption, unlike the command port's
                // answers.
                JSONObject info = new JSONObject(new String(reply.getData(), 0, reply.getLength(), StandardCharsets.UTF_8));
                if (name.equals(info.getString("name"))) {
                    return info;
                }
            }
        }
        throw new AssertionError("no discovery reply naming " + name);
    }

    /** AES/CBC with the password zero-padded to 32 bytes as key and the protocol's fixed IV. */
    private static byte[] crypt(String password, int mode, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The password's UTF-8 bytes are copied into 32 bytes, padded with zeros or cut, for a
        // 256-bit key; "secret" gives its 6 bytes followed by 26 zeros.
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(password.getBytes(StandardCharsets.UTF_8), 32), "AES"),
                new IvParameterSpec("erghnlhbnmbnkghy".getBytes(StandardCharsets.UTF_8)));
        // doFinal adds PKCS5 padding on encrypt and strips it on decrypt.
        return cipher.doFinal(data);
    }

    private static int freePort() throws Exception {
        // Binds a UDP socket to port 0 to learn a free port, then closes it before returning the
        // number.
        try (DatagramSocket probe = new DatagramSocket(0, HOST)) {
            return probe.getLocalPort();
        }
    }
}
