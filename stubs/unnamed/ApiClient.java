package unnamed;

/**
 * Another name the AppBrain ad SDK's files use for ConfigStore2, its ad-server store (SDK not
 * served): call is its loadMessage.
 */
final class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    private ApiClient() {
    }

    static ApiClient getInstance() {
        return INSTANCE;
    }

    <T> T call(CacheKey request, String action, MessageParser<T> parser) throws ParseException2 {
        return ConfigStore2.getInstance().loadMessage(request, action, parser);
    }
}
