/*
 * Per-listener state: a session id, an AES key string derived from the Labeled template's
 * subtitle, and the socket and address that UdpCommandListener binds and uses.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * State of one remote control command listener.
 */
final class ListenerState {
    
    final int sessionId;
    
    String key;
    
    DatagramSocket socket;
    
    InetAddress address;
    
    ListenerState(Labeled template, int remoteSessionId) {
        this.sessionId = remoteSessionId;
        String title = template.getSubtitle();
        
        try {
            String s = title;
            byte[] hash = s.getBytes("UTF-8");
            
            // the key is padded with zero bytes to 32 bytes
            byte[] vec = new byte[32];
            // A subtitle longer than 32 characters is cut to its first 32 bytes. A 10-character
            // ASCII subtitle fills 10 bytes and leaves 22 zero.
            int vecLength = s.length() < 32 ? s.length() : 32;
            
            System.arraycopy(hash, 0, vec, 0, vecLength);
            key = new String(vec, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, key stays null.
            inj.b(e);
        }
    }
}
