package unnamed;

import jcifs.smb.SmbAuthException;

/**
 * Stands in for jcifs' SmbAuthException (access denied) under its obfuscated name.
 */
public final class gvl extends gwp {
    public gvl(SmbAuthException cause) {
        super(cause);
    }
}
