/*
 * Answers Wi-Fi questions through the Context's connectivity and Wi-Fi system services: whether
 * Wi-Fi is connected, nearby scan results, DHCP details and the MAC address. It also parses an
 * access point's capability string into a security type and a cipher, and maps a 2.4 GHz frequency
 * to its channel number.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

public final class WifiInfoProvider implements NetworkInfo2 {
    // 2.4 GHz channel frequencies in MHz; the list index is the channel number
    private static final ArrayList<Integer> CHANNEL_FREQUENCIES = new ArrayList<>(Arrays.asList(0, 2412, 2417, 2422, 2427, 2432, 2437, 2442, 2447, 2452, 2457, 2462, 2467, 2472, 2484));
    private Context context;

    public WifiInfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public final boolean isConnectedToWifi() {
        boolean connected = false;

        try {
            // "connectivity" and network type 1 are Context.CONNECTIVITY_SERVICE and
            // ConnectivityManager.TYPE_WIFI; any exception is logged and reported as not
            // connected.
            ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService("connectivity");
            NetworkInfo networkInfo = null;
            if (connectivityManager != null) {
                networkInfo = connectivityManager.getNetworkInfo(1);
            }

            if (networkInfo != null && networkInfo.isConnected()) {
                connected = true;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        return connected;
    }

    @Override
    public final List<InterfaceInfo> scanNetworks() {
        WifiManager wifiManager = (WifiManager) this.context.getSystemService("wifi");
        // Each ScanResult is copied field by field into a new InterfaceInfo, keeping the scan
        // order.
        return Stream.of(wifiManager.getScanResults()).map((Function<ScanResult, InterfaceInfo>) (result) -> {
            InterfaceInfo info = new InterfaceInfo();
            info.ssid = result.SSID;
            info.bssid = result.BSSID;
            info.capabilities = result.capabilities;
            info.level = result.level;
            info.frequency = result.frequency;
            return info;
        }).toList();
    }

    @Override
    public final String parseWpaType(String capabilities) {
        // Order matters: "WPA2" and "WPAAUTO" both contain "WPA", so they are checked first.
        // "[WPA-PSK-TKIP][WPA2-PSK-CCMP]" gives "WPA2", and a string containing none of the three
        // gives "".
        if (capabilities.contains("WPA2")) {
            return "WPA2";
        } else if (capabilities.contains("WPAAUTO")) {
            return "WPAAUTO";
        } else {
            return capabilities.contains("WPA") ? "WPA" : "";
        }
    }

    @Override
    public final String parseCipher(String capabilities) {
        // The first match wins, so "[WPA-PSK-TKIP][WPA2-PSK-CCMP]" yields "TKIP" even though CCMP
        // is listed too.
        if (capabilities.contains("TKIP")) {
            return "TKIP";
        } else if (capabilities.contains("WEP")) {
            return "WEP";
        } else {
            return capabilities.contains("CCMP") ? "CCMP" : "";
        }
    }

    @Override
    public final int channelIndexOf(int frequency) {
        // The frequency is boxed and found by equals, so 2437 gives channel 6 and 2484 gives 14,
        // while any 5 GHz value gives -1.
        return CHANNEL_FREQUENCIES.indexOf(frequency);
    }

    @Override
    public final DhcpInfo getDhcpInfo2() {
        return ((WifiManager)this.context.getSystemService("wifi")).getDhcpInfo();
    }

    /**
     * Returns "" rather than null both when Wi-Fi is off and when the system reports no address;
     * each case is logged.
     */
    @Override
    public final String getMacAddress2() {
        String macAddress = "";
        WifiManager wifiManager = (WifiManager)this.context.getSystemService("wifi");
        if (wifiManager.isWifiEnabled()) {
            macAddress = wifiManager.getConnectionInfo().getMacAddress();
            if (macAddress == null) {
                Logger.log("Wi-Fi MAC address is not available");
            }
        } else {
            Logger.log("Wi-Fi is disabled");
        }

        if (macAddress != null) {
            return macAddress;
        } else {
            return "";
        }
    }
}
