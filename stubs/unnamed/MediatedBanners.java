package unnamed;

import com.appbrain.mediation.AppBrainBannerAdapter;

/**
 * Stands in for the AppBrain ad SDK's mediated banners (SDK not served): Entry is a network's
 * banner adapter with its name (AdUnitResolver.BannerAdapter is one).
 */
final class MediatedBanners {
    private MediatedBanners() {
    }

    abstract static class Entry {
        final AppBrainBannerAdapter adapter;
        final String name;

        Entry(AppBrainBannerAdapter adapter, String name) {
            this.adapter = adapter;
            this.name = name;
        }
    }
}
