/*
 * A single shared gmq step that returns the gwq root it is given, unchanged.
 */
package unnamed;

/**
 * The root of the work-group search, whose children are the work groups.
 */
final class SmbFilter implements gmq<gwq, gwq> {
    static final SmbFilter INSTANCE = new SmbFilter();

    private SmbFilter() {
    }

    @Override
    public gwq a(gwq root) {
        return root;
    }
}
