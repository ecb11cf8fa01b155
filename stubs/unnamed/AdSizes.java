package unnamed;

/**
 * Another name the AppBrain ad SDK's files use for BannerSizes (SDK not served).
 */
public final class AdSizes extends BannerSizes {
    private AdSizes() {
    }
}
