package unnamed;

/**
 * Another name the AppBrain ad SDK's files use for its settings helper, AnalyticsHelper (the SDK
 * is not served): Loader.ensureLoaded() loads the helper; getInt reads a setting and record
 * counts an event (AnalyticsHelper.incrementCounter).
 */
final class RemoteConfig {
    private RemoteConfig() {
    }

    static int getInt(String key, int defaultValue) {
        return AnalyticsHelper.getInt(key, defaultValue);
    }

    static void record(String counterName) {
        AnalyticsHelper.incrementCounter(counterName);
    }

    static final class Loader {
        static void ensureLoaded() {
            AnalyticsHelper.AnalyticsHelperBuilder.prepare();
        }
    }
}
