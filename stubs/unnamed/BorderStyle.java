package unnamed;

/**
 * Stands in for the AppBrain ad SDK's border of a full-screen ad (SDK not served): none, or a
 * stroke of sizeDp.
 */
final class BorderStyle {
    static final BorderStyle NONE = new BorderStyle(0);

    final int sizeDp;

    private BorderStyle(int sizeDp) {
        this.sizeDp = sizeDp;
    }
}
