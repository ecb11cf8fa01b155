/*
 * Lazily created single instance holding the last prefetched host list and when it was prefetched,
 * for DnsCache$1.
 */
package unnamed;

public final class DnsCache {
    private static DnsCache instance;
    String host;
    long resolvedAtMillis = 0;

    private DnsCache() {
    }

    static synchronized DnsCache getInstance() {
        if (instance == null) {
            instance = new DnsCache();
        }
        return instance;
    }
}
