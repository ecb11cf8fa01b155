/*
 * Converts DhcpInfo's int form of an address into dotted text.
 */
package unnamed;

import java.util.Locale;

/**
 * IPv4 addresses as Android's DhcpInfo keeps them: an int with the first byte lowest.
 */
public final class IpUtils {
    private IpUtils() {
    }

    /** The dotted text of an address, e.g. 0x0101A8C0 gives "192.168.1.1". */
    public static String intToIp(int address) {
        return String.format(Locale.US, "%d.%d.%d.%d", address & 0xff, (address >> 8) & 0xff,
                (address >> 16) & 0xff, (address >>> 24) & 0xff);
    }
}
