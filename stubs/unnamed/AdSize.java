package unnamed;

/**
 * Another name the AppBrain ad SDK's files use for AdSizeSelector.SizeCategory (SDK not served):
 * MEDIUM and LARGE.
 */
final class AdSize {
    static final int MEDIUM = AdSizeSelector.SizeCategory.MEDIUM;
    static final int LARGE = AdSizeSelector.SizeCategory.LARGE;

    private AdSize() {
    }
}
