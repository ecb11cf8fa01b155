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
        /** Access point: SSID, BSSID, capabilities, signal level, frequency in MHz. */
        public String ssid;
        public String bssid;
        public String capabilities;
        public int level;
        public int frequency;
    }

    /**
     * Get available access points (a Wi-Fi scan).
     * @return list of InterfaceInfo
     */
    List<InterfaceInfo> scanNetworks();

    /**
     * Get the Wi-Fi MAC address.
     * @return mac address
     */
    String getMacAddress2();

    /**
     * Get the security (WPA type) named in scan capabilities.
     * @param capabilities capabilities text
     * @return security name
     */
    String parseWpaType(String capabilities);

    /**
     * Get the Wi-Fi channel of a frequency.
     * @param frequency frequency in MHz
     * @return channel
     */
    int channelIndexOf(int frequency);

    /**
     * Check if Wi-Fi is connected.
     * @return true if connected
     */
    boolean isConnectedToWifi();

    /**
     * Get the encryption (cipher) named in scan capabilities.
     * @param capabilities capabilities text
     * @return cipher name
     */
    String parseCipher(String capabilities);

    /**
     * Get DHCP information.
     * @return DhcpInfo
     */
    DhcpInfo getDhcpInfo2();

    // The names the page's JavaScript objects use.

    default List<InterfaceInfo> getAccessPoints() {
        return scanNetworks();
    }

    default String getMacAddress() {
        return getMacAddress2();
    }

    default String getSecurity(String capabilities) {
        return parseWpaType(capabilities);
    }

    default String getEncryption(String capabilities) {
        return parseCipher(capabilities);
    }

    default int getChannel(int frequency) {
        return channelIndexOf(frequency);
    }

    default boolean isWifiConnected() {
        return isConnectedToWifi();
    }

    default DhcpInfo getDhcpInfo() {
        return getDhcpInfo2();
    }
}
