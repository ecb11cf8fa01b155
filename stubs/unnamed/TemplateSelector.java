package unnamed;

/**
 * Stands in for the AppBrain ad SDK's pick of the ad to show from the ad server's answer (SDK not
 * served): the first ad, or -1 when there is none.
 */
final class TemplateSelector {
    private static final TemplateSelector INSTANCE = new TemplateSelector();

    private TemplateSelector() {
    }

    static TemplateSelector getInstance() {
        return INSTANCE;
    }

    int select(AdProtos.AdResponse response) {
        return response.getAdCount() > 0 ? 0 : -1;
    }
}
