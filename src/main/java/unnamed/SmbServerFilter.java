/*
 * A single shared gmq step that returns the gwq root it receives, unchanged.
 */
package unnamed;

/**
 * The root of the server search, whose children are the work groups.
 */
final class SmbServerFilter implements gmq<gwq, gwq> {
    static final SmbServerFilter INSTANCE = new SmbServerFilter();

    private SmbServerFilter() {
    }

    @Override
    public gwq a(gwq root) {
        return root;
    }
}
