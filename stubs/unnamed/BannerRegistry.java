package unnamed;

/**
 * Stands in for the AppBrain ad SDK's registry of shown mediated banners (SDK not served). The app
 * shows no banner, so none is registered and unregister has nothing to drop.
 */
final class BannerRegistry {
    private static final BannerRegistry INSTANCE = new BannerRegistry();

    private BannerRegistry() {
    }

    static BannerRegistry getInstance() {
        return INSTANCE;
    }

    void unregister(String adUnitId) {
    }
}
