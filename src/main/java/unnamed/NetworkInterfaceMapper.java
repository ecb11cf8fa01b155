/*
 * Turns each NetworkInterface passed to a into an InterfaceJoiner tied to the remote control
 * service, and hands that to glp.a.
 */
package unnamed;

import com.telvovia.stbemu.services.remote.RemoteControlService;

import java.net.NetworkInterface;

public final class NetworkInterfaceMapper implements gmq {

    private final RemoteControlService service;

    @Override
    public final Object a(Object networkInterface) {
        return glp.a(new InterfaceJoiner(this.service, (NetworkInterface) networkInterface));
    }

    public NetworkInterfaceMapper(RemoteControlService service) {
        this.service = service;
    }
}
