package unnamed;

import jcifs.UniAddress;

/**
 * Stands in for jcifs' UniAddress under its obfuscated name: c() is getHostAddress().
 */
public final class gtg {
    private final UniAddress address;

    gtg(UniAddress address) {
        this.address = address;
    }

    public String c() {
        return address.getHostAddress();
    }
}
