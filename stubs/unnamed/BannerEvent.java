package unnamed;

/**
 * Stands in for the AppBrain ad SDK's banner event (SDK not served): its design code, ad id and
 * tag as the label of a shown banner.
 */
final class BannerEvent {
    private BannerEvent() {
    }

    static final class Builder {
        private final StringBuilder label = new StringBuilder();

        Builder setDesign(int design) {
            label.append("design=").append(design);
            return this;
        }

        Builder setAdId(String adId) {
            label.append("&adid=").append(adId);
            return this;
        }

        Builder setTag(String tag) {
            label.append("&tag=").append(tag);
            return this;
        }

        @Override
        public String toString() {
            return label.toString();
        }
    }
}
