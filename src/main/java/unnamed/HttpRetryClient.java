/*
 * POSTs a body to one of several hosts, making up to three attempts and moving to the next host
 * after each failure. The starting host is picked at random on first use and kept between calls,
 * so a later request begins where the last one left off.
 */
package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class HttpRetryClient {
    private static final Map CACHE = new LinkedHashMap() {
        @Override
        protected final boolean removeEldestEntry(Map.Entry entry) {
            return size() > 100;
        }
    };
    private final HostProvider hostProvider;
    private int hostIndex = -1;

    public HttpRetryClient(HostProvider hostProvider) {
        this.hostProvider = hostProvider;
    }

    private synchronized String buildUrl(List<String> list, String str) {
        if (this.hostIndex < 0 || this.hostIndex >= list.size()) {
            // Picked at random when no valid index is held, as at first use or after the list
            // shrinks; an empty list makes nextInt throw IllegalArgumentException.
            this.hostIndex = new Random().nextInt(list.size());
        }
        return list.get(this.hostIndex) + str;
    }

    private synchronized void nextHost(int hostCount) {
        // Round-robin: with 3 hosts and index 2 the next attempt uses index 0.
        this.hostIndex = (this.hostIndex + 1) % hostCount;
    }

    public final byte[] post(String str, byte[] bArr) throws IOException {
        List<String> hosts = this.hostProvider.getHosts();
        IOException iOException = null;
        for (int i = 0; i < 3; i++) {
            String url = buildUrl(hosts, str);
            try {
                HttpClient2 httpClient = HttpClient2.getInstance();
                if (bArr == null) {
                    throw new IOException("Body can't be null for POST request.");
                }
                HttpClient2.HttpResponse response = httpClient.send(url, bArr, true);
                if (response.code == 200) {
                    return response.body;
                }
                // 204 counts as success with no body, hence null.
                if (response.code == 204) {
                    return null;
                }
                IOException iOException2 = new IOException("bad response " + response.code);
                // client errors are not retried
                if (response.code < 500) {
                    iOException = iOException2;
                    break;
                }
                iOException = iOException2;
            } catch (IOException e) {
                iOException = e;
            }
            // Reached after a status of 500 or more or an IOException; any other status broke out
            // above without rotating the host.
            nextHost(hosts.size());
        }
        throw iOException;
    }
}
