/*
 * Maps a gwq to the string its e() returns, with one trailing slash removed: "music/" gives
 * "music", and "music" stays as it is.
 */
package unnamed;

/**
 * The name of a share, without the trailing "/" that jcifs gives share names.
 */
final class SmbShareFilter implements gmq<gwq, String> {
    static final SmbShareFilter INSTANCE = new SmbShareFilter();

    private SmbShareFilter() {
    }

    @Override
    public String a(gwq share) {
        String name = share.e();
        return name.endsWith("/") ? name.substring(0, name.length() - 1) : name;
    }
}
