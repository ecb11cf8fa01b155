package unnamed;

import android.net.DhcpInfo;

import java.util.List;

/**
 * NetworkInfo2 collects network related information.
 */
public interface NetworkInfo2 {

    /**
     * Interface information DTO.
     */
    final class InterfaceInfo {
        /**
         * Interface name.
         */
        public String name;
        /**
         * Interface index.
         */
        public int index;
        /**
         * Interface flag bits.
         */
        public int flags;
        /**
         * Interface address as text.
         */
        public String address;
    }

    /**
     * Get available interfaces.
     * @return list of InterfaceInfo
     */
    List<InterfaceInfo> getInterfaces();

    /**
     * Get MAC address for an interface.
     * @param iface interface name
     * @return mac address
     */
    String getMacAddress(String iface);

    /**
     * Get IP address for an interface.
     * @param iface interface name
     * @return address
     */
    String getAddress(String iface);

    /**
     * Get flags value.
     * @param flags flags
     * @return result value
     */
    int getFlags(int flags);

    /**
     * Check if network is connected.
     * @return true if connected
     */
    boolean isConnected();

    /**
     * Get hostname.
     * @return hostname
     */
    String getHostname();

    /**
     * Get DHCP information.
     * @return DhcpInfo
     */
    DhcpInfo getDhcpInfo();
}
