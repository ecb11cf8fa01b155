/*
 * Builds one string stream for remote control on the local network. It lists the network
 * interfaces, keeps those whose names start with a configured prefix, and maps each to a
 * RemoteControlSession. It then merges the strings every session emits once started. A Wi-Fi
 * multicast lock is created per call, handed to MulticastLockAcquirer on subscription and released
 * when the stream ends, and the sequence counter is reset at the start of each call.
 */
package com.telvovia.stbemu.services.remote;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.google.android.gms.common.annotation.KeepName;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AppSettings2;
import unnamed.ContextStringLoader;
import io.reactivex.functions.Function;
import unnamed.MulticastLockAcquirer;
import unnamed.NetworkInterfaceMapper;
import unnamed.NetworkUtils;
import unnamed.RemoteControlSession;
import io.reactivex.ObservableSource;
import unnamed.glp;

@KeepName
public class RemoteControlService implements ContextStringLoader {

    /**
     * The counter is static and public, so all instances share it, and loadValue sets it back to 0
     * each time it builds a stream.
     */
    public static final AtomicInteger sequence = new AtomicInteger(0);
    /**
     * Link-local multicast group used to discover remotes on the LAN: by default 224.0.0.255 port 6000, settable (system properties stbemu.rc.group, stbemu.rc.groupPort).
     */
    public static InetSocketAddress MULTICAST_ADDRESS = new InetSocketAddress(System.getProperty("stbemu.rc.group", "224.0.0.255"), Integer.getInteger("stbemu.rc.groupPort", 6000));
    /**
     * The network interfaces the remote control listens on, by the start of their names: by default
     * eth and wlan, settable (system property stbemu.rc.interfaces, comma-separated; "lo" for this
     * machine alone).
     */
    public static String[] interfaces = System.getProperty("stbemu.rc.interfaces", "eth,wlan").split(",");
    public static final String CLASS_NAME = "com.telvovia.stbemu.services.remote.RemoteControlService";
    public final AppSettings2 provider;

    @KeepName
    public RemoteControlService(AppSettings2 provider) {
        this.provider = provider;
    }

    @Override
    public final glp<String> loadValue(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiManager.MulticastLock multicastLock = wifiManager.createMulticastLock("ptclock");

        sequence.set(0);

        return glp.wrap(NetworkUtils
                .getNetworkInterfaces()
                .filter(RemoteControlService::isListened)
                .flatMap(new NetworkInterfaceMapper(this))
                .flatMap(((Function<RemoteControlSession, ObservableSource<String>>) session -> session.start(context)))
                .doOnSubscribe(new MulticastLockAcquirer(multicastLock))
                .doFinally(() -> {
                    if (multicastLock.isHeld()) {
                        multicastLock.release();
                    }
                }));
    }

    static boolean isListened(NetworkInterface networkInterface) {
        for (String name : interfaces) {
            // This is a prefix match: with the default prefixes, wlan0 and eth1 are listened on,
            // while lo and rmnet0 are not.
            if (networkInterface.getName().startsWith(name)) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isRoutableIpv4(InetAddress address) {
        return !address.isLinkLocalAddress() && address instanceof Inet4Address;
    }

    public static final void acquireLock(WifiManager.MulticastLock lock) throws Exception {
        lock.acquire();
    }

}
