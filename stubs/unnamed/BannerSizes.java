package unnamed;

/**
 * Stands in for the AppBrain ad SDK's banner sizes (SDK not served): a banner's width or height
 * mode. AdSizes is another name of this class.
 */
public class BannerSizes {
    BannerSizes() {
    }

    public enum AdSize {
        STANDARD, LARGE, MATCH_PARENT, RESPONSIVE
    }
}
