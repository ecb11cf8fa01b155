package unnamed;

import jcifs.smb.NtlmPasswordAuthentication;

/**
 * Stands in for jcifs' NtlmPasswordAuthentication under its obfuscated name: ANONYMOUS is the
 * anonymous login.
 */
public final class gvi {
    public static final gvi ANONYMOUS = new gvi(NtlmPasswordAuthentication.ANONYMOUS);

    final NtlmPasswordAuthentication auth;

    /**
     * This is private, so unlike jcifs no credentials can be given and only ANONYMOUS exists.
     */
    private gvi(NtlmPasswordAuthentication auth) {
        this.auth = auth;
    }
}
