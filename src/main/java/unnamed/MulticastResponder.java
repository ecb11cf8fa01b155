/*
 * Loops on the session's multicast socket, reading discovery packets. For each JSON packet that
 * has protocol and port, it sends the session's cached device information JSON back to the
 * sender's address on the requested port. The loop runs until r.b() is true. The socket then
 * leaves the group and is closed, subscription.a is called, and r.J_ is called last. The socket
 * got a 1000 ms timeout when it joined, so receive returns regularly and the stop condition is
 * checked again.
 */
package unnamed;

import com.telvovia.stbemu.services.remote.RemoteControlService;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers discovery requests on the multicast socket with the device information.
 */
final class MulticastResponder implements Runnable {
    
    private final RemoteControlSession session;
    private final glq subscriber;
    private final gmc subscription;
    
    @Override
    public final void run() {
        final RemoteControlSession session1 = session;
        final glq r = subscriber;
        final gmc sub = subscription;
        
        while (!r.b()) {
            try {
                // A fresh 1024-byte buffer is used for each packet, and receive truncates longer
                // datagrams.
                byte[] buf1 = new byte[1024];
                DatagramPacket pkt = new DatagramPacket(buf1, buf1.length);
                session1.socket.receive(pkt);
                // RECEIVED
                MulticastSocket ms = session1.socket;
                JSONObject deviceInfo = session1.deviceInfoJson;
                // Only the received length is decoded, using the platform default charset.
                String data = new String(pkt.getData(), pkt.getOffset(), pkt.getLength());
                try {
                    JSONObject obj = new JSONObject(data);
                    if (obj.has("protocol") && obj.has("port")) {
                        InetAddress localInetAddress = pkt.getAddress();
                        // protocol must be a string, or getString throws JSONException and the
                        // packet is dropped. Its value plays no further part.
                        obj.getString("protocol");
                        // The reply goes to the sender's address but to the port named in the
                        // packet. For example, {"protocol":"x","port":5000} from host H gets the
                        // device info sent to H on port 5000.
                        int remotePort = obj.getInt("port");
                        try {
                            String sendData = deviceInfo.toString();
                            byte[] sendBytes = sendData.getBytes();
                            DatagramPacket sendPacket = new DatagramPacket(sendBytes, sendBytes.length);
                            sendPacket.setAddress(localInetAddress);
                            sendPacket.setPort(remotePort);
                            ms.send(sendPacket);
                        } catch (IOException e) {
                            inj.b(e);
                        }
                    }
                } catch (JSONException e) {
                    inj.b(e);
                }
            } catch (SocketTimeoutException | SocketException ignored) {
                // do nothing
            } catch (Exception e) {
                // Any other error goes to r.a, but the loop continues; only r.b() ends it.
                r.a(e);
            }
        }
        
        new StringBuilder("RC HANDLER ").append(session1.port).append(": Stopping listening on ").append(session1.address).append(" at ").append(session1.socket);
        
        if (session1.socket != null) {
            try {
                // An IOException while leaving the group is ignored, so the socket is still
                // closed.
                session1.socket.leaveGroup(RemoteControlService.MULTICAST_ADDRESS.getAddress());
            } catch (IOException ignored) {
                // do nothing
            }
            session1.socket.close();
        }
        // Calls a on the subscription that SessionStarter created for this session's command
        // listener, before r.J_ ends the session.
        sub.a();
        r.J_();
    }
    
    MulticastResponder(RemoteControlSession session, glq subscriber, gmc subscription) {
        this.session = session;
        this.subscriber = subscriber;
        this.subscription = subscription;
    }
}
