/*
 * Holds everything for one joined interface: the Labeled host, a session id stored in port, the
 * multicast socket and the chosen address. start fills in the DeviceInfo and caches its JSON in
 * deviceInfoJson for MulticastResponder. It then returns a glp built on SessionStarter, which
 * creates the ListenerState and starts both the command listener and the discovery responder.
 */
package unnamed;

import android.content.Context;

import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * Remote control session bound to one address of a joined network interface.
 */
public final class RemoteControlSession {
    
    final Labeled host;
    final int port;
    /**
     * Numbers the ListenerState objects that SessionStarter creates, starting at 0.
     */
    final AtomicInteger sessionCounter = new AtomicInteger(0);
    
    /**
     * Multicast socket that listens for and responds to discovery packets.
     */
    MulticastSocket socket;
    
    final InetAddress address;
    
    ListenerState listener = null;
    
    private DeviceInfo deviceInfo;
    
    JSONObject deviceInfoJson;
    
    RemoteControlSession(Labeled host, int port, MulticastSocket socket, InetAddress address) {
        this.host = host;
        this.port = port;
        this.socket = socket;
        this.address = address;
        deviceInfo = new DeviceInfo(host);
    }
    
    public final glp<String> start(Context context) {
        DeviceInfo deviceInfo = this.deviceInfo;
        Context ctx = context;
        deviceInfo.type = ctx.getString(2131755516);
        // Advertises the UDP command port, so a client that finds this device knows where to send
        // commands.
        deviceInfo.port = UdpCommandListener.commandPort;
        
        try {
            String serial = IoUtils.c(ctx);
            // Keeps the first 12 characters. A shorter serial throws
            // StringIndexOutOfBoundsException and gets the fallback text; for example, an
            // 8-character serial gives "- unknown -".
            deviceInfo.serialNumber = serial.substring(0, 12);
        } catch (StringIndexOutOfBoundsException e) {
            inj.b(e);
            deviceInfo.serialNumber = "- unknown -";
        }
        
        deviceInfo.screenWidth = 1280;
        deviceInfo.screenHeight = 720;
        deviceInfo.deviceFamily = "unknown";
        deviceInfo.modes = "KEYBOARD";
        
        // This must run before the glp is subscribed, because MulticastResponder replies with this
        // cached JSON.
        deviceInfoJson = this.deviceInfo.toJson();
        return glp.a(new SessionStarter(this, context));
    }
    
}
