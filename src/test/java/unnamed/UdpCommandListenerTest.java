package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.subscribers.TestSubscriber;

/**
 * The LAN remote's command listener on 127.0.0.1: packets encrypted with the remote-control
 * password are answered (ping) and turned into button names (key press).
 */
@RunWith(RobolectricTestRunner.class)
public class UdpCommandListenerTest {
    private static final String PASSWORD = "secret";
    private final int defaultPort = UdpCommandListener.commandPort;
    private TestSubscriber<String> buttons;

    @After
    public void tearDown() {
        if (buttons != null) {
            buttons.dispose();
        }
        UdpCommandListener.commandPort = defaultPort;
    }

    @Test
    public void answersPingsAndTurnsKeyPressesIntoButtons() throws Exception {
        int port;
        try (DatagramSocket probe = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        UdpCommandListener.commandPort = port;
        ListenerState state = new ListenerState(new Labeled() {
            @Override
            public String getTitle() {
                return "remote";
            }

            @Override
            public String getSubtitle() {
                return PASSWORD;
            }
        }, 1);
        state.address = InetAddress.getLoopbackAddress();
        Context context = RuntimeEnvironment.getApplication();

        buttons = glf.a(new MulticastLockStarter(state, context), gld.BUFFER).test();
        long deadline = System.currentTimeMillis() + 5000;
        while ((state.socket == null || !state.socket.isBound()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }

        try (DatagramSocket remote = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            remote.setSoTimeout(5000);
            send(remote, port, "{\"msgType\":\"pingRequest\"}");
            byte[] buffer = new byte[1024];
            DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
            remote.receive(answer);
            String reply = new String(crypt(Cipher.DECRYPT_MODE,
                    Arrays.copyOf(answer.getData(), answer.getLength())), StandardCharsets.UTF_8);
            assertEquals("pingResponse", new JSONObject(reply).getString("msgType"));

            send(remote, port, "{\"msgType\":\"keyboardKey\",\"action\":\"press\",\"keycode\":16777237,\"metaState\":0}");
            buttons.awaitCount(1);
        }
        buttons.assertValue("BTN_DOWN");
    }

    private static void send(DatagramSocket socket, int port, String json) throws Exception {
        byte[] data = crypt(Cipher.ENCRYPT_MODE, json.getBytes(StandardCharsets.UTF_8));
        socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), port));
    }

    /**
     * AES/CBC with the password zero-padded to 32 bytes as key and the protocol's fixed IV.
     */
    private static byte[] crypt(int mode, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(PASSWORD.getBytes(StandardCharsets.UTF_8), 32), "AES"),
                new IvParameterSpec("erghnlhbnmbnkghy".getBytes(StandardCharsets.UTF_8)));
        return cipher.doFinal(data);
    }
}
