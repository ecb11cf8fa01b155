/*
 * Creates a WifiManager multicast lock named after the listener's session id. It passes the lock,
 * the listener state and the emitter to a UdpCommandListener run on grf.b().a(). That listener
 * acquires and releases the lock; this class does not.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Creates a multicast lock and starts the UDP command listener.
 */
final class MulticastLockStarter implements glh {
    
    private final ListenerState state;
    private final Context context;
    
    @Override
    public final void a(glg emitter) {
        final ListenerState rs = state;
        final Context ctx = context;
        new StringBuilder("RC ").append(rs.sessionId).append(": Starting remote control listener on ").append(rs.address.toString());
        // The application context is used to get the WifiManager. rs.address must be set before a
        // is called, because the message built just above reads it.
        WifiManager.MulticastLock lock = ((WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).createMulticastLock("ptclock" + rs.sessionId);
        grf.b().a().a(new UdpCommandListener(rs, lock, emitter));
    }
    
    MulticastLockStarter(ListenerState state, Context context) {
        this.state = state;
        this.context = context;
    }
}
