/*
 * Supplies one shared hostname verifier whose every check is decided by the JVM-wide default HTTPS
 * hostname verifier.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class AcceptAllHostnameVerifier implements HostnameVerifier {
    static final HostnameVerifier INSTANCE = new AcceptAllHostnameVerifier();
    /**
     * The default is fetched on each call, so a later
     * HttpsURLConnection.setDefaultHostnameVerifier change takes effect here.
     */
    public final boolean verify(String host, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
    }

    private AcceptAllHostnameVerifier() { }
}
