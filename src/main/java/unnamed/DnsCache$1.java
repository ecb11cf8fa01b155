/*
 * Prefetches DNS for the comma-separated host list stored under "pdn" in server preferences. It
 * does so at most once per 8 minutes unless the stored value changes. run compares the list
 * against the host and time kept in the shared DnsCache, records both, and hands the lookups to a
 * background pool.
 */
package unnamed;

import android.os.SystemClock;

import java.net.InetAddress;

final class DnsCache$1 implements Runnable {

    final DnsCache cache;

    DnsCache$1(DnsCache dnscache) {
        cache = dnscache;
    }

    @Override
    public final void run() {
        String host = AppContextHolder.getInstance().serverPrefs.getPreferences().getString("pdn", null);
        if (host != null) {
            // 480000 ms is 8 minutes on the elapsedRealtime clock.
            if (!host.equals(cache.host) || SystemClock.elapsedRealtime() > cache.resolvedAtMillis + 480000L) {
                // The host and time are recorded before the lookups run, so a repeat within the
                // window is skipped even if every lookup fails.
                cache.host = host;
                cache.resolvedAtMillis = SystemClock.elapsedRealtime();
                BackgroundTask.executeOnPool(new Runnable() {

                    @Override
                    public final void run() {
                        // Resolve each host once so that later lookups hit the DNS cache.
                        for (String ip : host.split(",")) {
                            try {
                                InetAddress.getByName(ip);
                            } catch (Throwable _ex) {}
                        }
                    }
                });
            }
        }
    }
}
