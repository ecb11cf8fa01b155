/*
 * Hostname verifier singleton whose verify result always comes from NetworkClientFactory.allowAll,
 * so the host name and the session are never inspected.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

final class AcceptAllHostnameVerifier implements HostnameVerifier {
    static final HostnameVerifier INSTANCE = new AcceptAllHostnameVerifier();
    public final boolean verify(String host, SSLSession session) {
        return NetworkClientFactory.allowAll();
    }

    private AcceptAllHostnameVerifier() { }
}
