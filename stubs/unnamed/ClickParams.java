package unnamed;

/**
 * Stands in for the AppBrain ad SDK's click parameters (SDK not served): the placement, source and
 * template of a clicked ad as a query string to append to the click address.
 */
final class ClickParams {
    private ClickParams() {
    }

    static final class Builder {
        private final StringBuilder query = new StringBuilder();

        Builder setPlacementId(String placementId) {
            query.append("&placement=").append(placementId);
            return this;
        }

        Builder setSource(int source) {
            query.append("&source=").append(source);
            return this;
        }

        Builder setTemplateId(int templateId) {
            query.append("&template=").append(templateId);
            return this;
        }

        @Override
        public String toString() {
            return query.toString();
        }
    }
}
