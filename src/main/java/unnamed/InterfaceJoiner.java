/*
 * Opens a multicast socket on the port of RemoteControlService.MULTICAST_ADDRESS and joins that
 * group on one network interface. If the interface has an address accepted by
 * RemoteControlService.isRoutableIpv4, it emits one RemoteControlSession through the glq passed to
 * a. The session takes over the socket; on every path that produces no session, the socket is
 * closed here instead. r.J_ is always called last, so at most one session is emitted before it.
 */
package unnamed;

import android.util.Log;

import com.telvovia.stbemu.services.remote.RemoteControlService;

import java.io.IOException;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * Joins the multicast group on one network interface and emits a session for it.
 */
final class InterfaceJoiner implements glr {
    
    private final RemoteControlService service;
    private final NetworkInterface networkInterface;
    
    @Override
    public final void a(glq r) {
        final RemoteControlService s = service;
        final NetworkInterface ni = networkInterface;
        MulticastSocket ms = null;
        try {
            ms = new MulticastSocket(RemoteControlService.MULTICAST_ADDRESS.getPort());
            ms.joinGroup(RemoteControlService.MULTICAST_ADDRESS, ni);
            ms.setReuseAddress(true);
            ms.setBroadcast(true);
            // The later call wins, so receive on this socket waits at most 1000 ms before throwing
            // SocketTimeoutException.
            ms.setSoTimeout(0);
            ms.setSoTimeout(1000);
            
            // Takes the interface's addresses as a list and keeps the first one that passes
            // isRoutableIpv4. c() gives an empty result when none qualifies, such as an interface
            // with no addresses.
            sa<InetAddress> addrOpt = sb.a(new NetworkInterface[]{ni}).a(NetworkInterface::getInetAddresses).a((se<Enumeration<InetAddress>, List<InetAddress>>) Collections::list).b((se<Iterable<InetAddress>, sb<InetAddress>>) sb::a).a(RemoteControlService::isRoutableIpv4).c();
            
            // Each joined interface gets a distinct id from the shared counter
            // RemoteControlService.sequence, and the session stores that id in its port field.
            if (addrOpt.c())
                r.a(new RemoteControlSession(s.provider, RemoteControlService.sequence.getAndIncrement(), ms, addrOpt.b()));
            else {
                Log.w(RemoteControlService.CLASS_NAME, "Cannot find a valid address for interface " + ni);
                // Without an address no session owns the socket, so it is closed here.
                ms.close();
            }
        } catch (SocketException e) {
            // SocketException is a subclass of IOException, so it has to be caught first. Only its
            // message goes to inj.b.
            if (ms != null) ms.close();
            inj.b(e.getMessage());
        } catch (IOException e) {
            if (ms != null) ms.close();
            inj.b(e);
        }
        
        r.J_();
    }
    
    InterfaceJoiner(RemoteControlService service, NetworkInterface networkInterface) {
        this.service = service;
        this.networkInterface = networkInterface;
    }
}
