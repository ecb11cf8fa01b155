package unnamed;

/**
 * Another name the AppBrain ad SDK's files use for its settings helper, AnalyticsHelper (the SDK
 * is not served): Loader.ensureLoaded() loads the helper.
 */
final class RemoteConfig {
    private RemoteConfig() {
    }

    static final class Loader {
        static void ensureLoaded() {
            AnalyticsHelper.AnalyticsHelperBuilder.prepare();
        }
    }
}
