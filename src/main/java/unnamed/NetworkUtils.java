/*
 * Reads hardware addresses from the network interfaces and formats them as colon-separated
 * uppercase hex. getMacAddress looks for one interface by name. findMacAddress and
 * getFirstInterfaceInfo take the first non-loopback interface that has an address, and
 * getNetworkInterfaces returns the whole list through glp.a. Exceptions are caught in every
 * method, which then returns an empty string, a partly filled InterfaceInfo or a fallback value.
 */
package unnamed;

import java.net.NetworkInterface;
import java.util.Collections;

public final class NetworkUtils {

    /**
     * A null name matches the first interface listed. A matching interface without a hardware
     * address ends the search with an empty string instead of trying the others.
     */
    public static String getMacAddress(String iface) {
        try {
            for (NetworkInterface inf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (iface == null || inf.getName().equalsIgnoreCase(iface)) {
                    byte[] bytes = inf.getHardwareAddress();
                    if (bytes == null) {
                        return "";
                    }
                    StringBuilder buf = new StringBuilder();
                    for (byte b : bytes) {
                        // %02X prints a byte unsigned, so the bytes 0x00, 0x1A and -1 give
                        // 00:1A:FF: before the trailing colon is removed.
                        buf.append(String.format("%02X:", b));
                    }
                    // The check stops an empty address array from calling deleteCharAt(-1).
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    return buf.toString();
                }
            }
        } catch (Exception ex) {
            ExceptionLogger.log(ex);
        }
        return "";
    }

    /**
     * Formats the address as getMacAddress does, but skips loopback interfaces and interfaces
     * without an address, and drops any exception without logging it.
     */
    public static String findMacAddress() {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                StringBuilder sb = new StringBuilder("Checking interface ");
                sb.append(intf.getName());
                sb.append(": ");
                sb.append(intf.getName());
                if (!intf.isLoopback()) {
                    byte[] mac = intf.getHardwareAddress();
                    if (mac != null) {
                        StringBuilder buf = new StringBuilder();
                        for (byte aMac : mac) {
                            buf.append(String.format("%02X:", aMac));
                        }
                        if (buf.length() > 0) {
                            buf.deleteCharAt(buf.length() - 1);
                        }
                        return buf.toString();
                    }
                }
            }
        } catch (Exception ex) {
        }
        return "";
    }

    /**
     * Both fields stay null when no interface qualifies or when listing fails, so callers must
     * handle a null macAddress.
     */
    public static InterfaceInfo getFirstInterfaceInfo() {
        InterfaceInfo interfaceInfo = new InterfaceInfo();
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                StringBuilder sb = new StringBuilder("Checking interface ");
                sb.append(intf.getName());
                sb.append(": ");
                sb.append(intf.getName());
                if (!intf.isLoopback()) {
                    byte[] mac = intf.getHardwareAddress();
                    if (mac != null) {
                        StringBuilder buf = new StringBuilder();
                        for (byte aMac : mac) {
                            buf.append(String.format("%02X:", aMac));
                        }
                        if (buf.length() > 0) {
                            buf.deleteCharAt(buf.length() - 1);
                        }
                        interfaceInfo.macAddress = buf.toString();
                        interfaceInfo.interfaceName = intf.getName();
                        return interfaceInfo;
                    }
                }
            }
            return interfaceInfo;
        } catch (Exception ignored) {
            return interfaceInfo;
        }
    }

    public static glp<NetworkInterface> getNetworkInterfaces() {
        try {
            return glp.a(Collections.list(NetworkInterface.getNetworkInterfaces()));
        } catch (Exception ex) {
            return gre.a(gpb.a);
        }
    }

    public static final class InterfaceInfo {
        public String macAddress;
        public String interfaceName;
    }
}
