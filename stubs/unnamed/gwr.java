package unnamed;

/**
 * Stands in for jcifs' SmbFileFilter under its obfuscated name: a(file) is accept(file).
 */
public interface gwr {
    boolean a(gwq file) throws gwp;
}
