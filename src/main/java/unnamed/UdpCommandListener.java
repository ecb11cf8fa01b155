/*
 * Runs on a worker thread. It acquires the multicast lock, binds a UDP socket to the listener
 * address on commandPort, and reads packets in a loop until the emitter reports b() true. Each
 * packet is AES-decrypted when the listener key is non-empty and then parsed as JSON. A packet
 * either becomes a button name through KeyCodeMapper, emitted with o.a, or gets a pingResponse
 * sent back to the sender. On exit the finally block releases the lock and closes the socket, and
 * o.J_ is called last.
 */
package unnamed;

import android.net.wifi.WifiManager;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.channels.DatagramChannel;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Receives remote control commands over UDP and emits the matching button names.
 */
final class UdpCommandListener implements Runnable {
    /**
     * UDP port the commands come to: by default 9999, settable (system property stbemu.rc.port).
     */
    static int commandPort = Integer.getInteger("stbemu.rc.port", 9999);
    
    private final ListenerState state;
    private final WifiManager.MulticastLock lock;
    private final glg emitter;
    
    @Override
    public final void run() {
        final ListenerState rs = state;
        final WifiManager.MulticastLock l = lock;
        final glg o = emitter;
        
        try {
            // The lock is acquired before the socket opens and released in finally, so every exit
            // path releases it, including a bind failure.
            l.acquire();
            
            // A socket from a freshly opened DatagramChannel is unbound, so setReuseAddress can be
            // applied before bind takes effect.
            DatagramSocket s = DatagramChannel.open().socket();
            rs.socket = s;
            rs.socket.setReuseAddress(true);
            s.bind(new InetSocketAddress(rs.address, commandPort));
            // The 100 ms timeout makes receive return often, so a stop request through o.b() is
            // noticed within about 100 ms.
            rs.socket.setSoTimeout(100);
            
            new StringBuilder("Listening on ").append(rs.socket.getLocalAddress()).append(":").append(rs.socket.getLocalPort());
            
            while (!o.b()) {
                try {
                    // A fresh 1024-byte buffer is used for each packet, and longer datagrams are
                    // truncated.
                    byte[] buf = new byte[1024];
                    DatagramPacket received = new DatagramPacket(buf, buf.length);
                    rs.socket.receive(received);
                    
                    String data;
                    // An empty key means plaintext. Otherwise the packet is decrypted with
                    // AES/CBC/PKCS5Padding, using the 32-byte key and the fixed IV string, so a
                    // client must encrypt with the same key and IV.
                    if (!rs.key.isEmpty()) {
                        // Only the received bytes are decrypted. The rest of the buffer would not
                        // be a valid ciphertext and would fail the padding check.
                        byte[] encryptedSourceData = Arrays.copyOf(received.getData(), received.getLength());
                        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                        SecretKeySpec keySpec = new SecretKeySpec(rs.key.getBytes("UTF-8"), "AES");
                        IvParameterSpec vec = new IvParameterSpec("erghnlhbnmbnkghy".getBytes("UTF-8"));
                        cipher.init(Cipher.DECRYPT_MODE, keySpec, vec);
                        byte[] decryptedData = cipher.doFinal(encryptedSourceData);
                        data = new String(decryptedData);
                    } else {
                        data = new String(received.getData(), "UTF-8");
                    }
                    
                    new StringBuilder("RC ").append(rs.sessionId).append(": Got packet: ").append(data);
                    // A packet that is not valid JSON throws JSONException, which the generic
                    // catch passes to o.a without ending the loop.
                    JSONObject packet = new JSONObject(data);
                    
                    // notify stays empty unless a key press is mapped, so pings and all other
                    // messages emit nothing.
                    String notify = "";
                    
                    if (packet.has("msgType")) {
                        String type;
                        type = packet.getString("msgType");
                        if ("keyboardKey".equals(type)) {
                            String eventType = packet.getString("action");
                            // Only the press action produces a button; any other action value is
                            // ignored.
                            if ("press".equals(eventType)) {
                                packet.toString();
                                // keycode and metaState are both required. If one is missing, an
                                // exception is thrown and goes to o.a. For example, keycode 48
                                // with metaState 0 emits BTN_KEYPAD_0.
                                int keyCode = packet.getInt("keycode");
                                int metaState = packet.getInt("metaState");
                                notify = KeyCodeMapper.toButton(keyCode, metaState);
                            }
                        } else if ("pingRequest".equals(type)) {
                            // The reply carries only msgType pingResponse and goes back to the
                            // sender's own address and port. When a key is set, it is encrypted
                            // with the same key and IV used for incoming packets.
                            JSONObject response = new JSONObject();
                            response.put("msgType", "pingResponse");
                            byte[] sourceData = response.toString().getBytes("UTF-8");
                            byte[] responseData;
                            if (rs.key.isEmpty())
                                responseData = sourceData;
                            else {
                                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                                SecretKeySpec keySpec = new SecretKeySpec(rs.key.getBytes("UTF-8"), "AES");
                                IvParameterSpec vec = new IvParameterSpec("erghnlhbnmbnkghy".getBytes("UTF-8"));
                                cipher.init(Cipher.ENCRYPT_MODE, keySpec, vec);
                                responseData = cipher.doFinal(sourceData);
                            }
                            DatagramPacket pkt = new DatagramPacket(responseData, responseData.length);
                            pkt.setAddress(received.getAddress());
                            pkt.setPort(received.getPort());
                            rs.socket.send(pkt);
                        } else {
                            packet.toString();
                        }
                    } else {
                        // Packets without msgType are reported through inj.a and emit nothing.
                        String s1 = "RC " + rs.sessionId + ": Unrecognized remote command: " + data;
                        inj.a(s1);
                    }
                    
                    if (!notify.isEmpty())
                        o.a(notify);
                } catch (SocketTimeoutException | SocketException ignored) {
                    // do nothing
                } catch (Exception e) {
                    // An error while handling one packet goes to o.a and the loop continues; only
                    // o.b() ends listening.
                    o.a(e);
                }
            }
            new StringBuilder("RC ").append(rs.sessionId).append(": Stopping remote control listener on ").append(rs.address.toString());
        } catch (SocketException e) {
            // A setup failure, such as bind throwing because the port is taken, skips the loop,
            // and the finally block still cleans up.
            inj.b(e);
        } catch (Exception e) {
            inj.b(e);
        } finally {
            // The lock is released only if it is held, for example not when acquire itself threw.
            if (lock.isHeld())
                l.release();
            
            // socket is still null when DatagramChannel.open failed before it was assigned.
            if (state.socket != null)
                rs.socket.close();
        }
        // Called after cleanup on every path, so the end is signalled only once the socket has
        // been closed.
        o.J_();
    }
    
    UdpCommandListener(ListenerState state, WifiManager.MulticastLock lock, glg emitter) {
        this.state = state;
        this.lock = lock;
        this.emitter = emitter;
    }
}
