package org.fourthline.cling.android;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;

import org.jupnp.DefaultUpnpServiceConfiguration;
import org.jupnp.transport.impl.NetworkAddressFactoryImpl;
import org.jupnp.transport.spi.NetworkAddressFactory;

/**
 * Stands in for Cling's AndroidUpnpServiceConfiguration (Cling's Android module is not served):
 * org.jupnp's default configuration without its check that refuses the Android runtime; the stream
 * client and server are org.jupnp's, over Jetty. The network interfaces and addresses are the ones
 * org.jupnp's properties name (org.jupnp.network.useInterfaces, org.jupnp.network.useAddresses); a
 * loopback interface or address is taken too when they name it, so that discovery can stay on this
 * machine.
 */
public class AndroidUpnpServiceConfiguration extends DefaultUpnpServiceConfiguration {

    public AndroidUpnpServiceConfiguration() {
        super(false);
    }

    @Override
    protected NetworkAddressFactory createNetworkAddressFactory(int streamListenPort, int multicastResponsePort) {
        return new NetworkAddressFactoryImpl(streamListenPort, multicastResponsePort) {
            @Override
            protected boolean isUsableNetworkInterface(NetworkInterface iface) throws Exception {
                // Cling and org.jupnp skip every loopback interface. Here one that is up and
                // listed in useInterfaces is kept.
                if (iface.isLoopback() && iface.isUp() && useInterfaces.contains(iface.getName())) {
                    return true;
                }
                return super.isUsableNetworkInterface(iface);
            }

            @Override
            protected boolean isUsableAddress(NetworkInterface iface, InetAddress address) {
                // In the same way, a loopback IPv4 address listed in useAddresses is kept, where
                // the library skips loopback addresses.
                if (address instanceof Inet4Address && address.isLoopbackAddress()
                        && useAddresses.contains(address.getHostAddress())) {
                    return true;
                }
                return super.isUsableAddress(iface, address);
            }
        };
    }
}
