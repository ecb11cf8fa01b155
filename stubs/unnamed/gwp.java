package unnamed;

import java.io.IOException;

/**
 * Stands in for jcifs' SmbException under its obfuscated name; it carries the jcifs exception.
 */
public class gwp extends IOException {
    public gwp(IOException cause) {
        super(cause.getMessage(), cause);
    }
}
