package unnamed;

/**
 * Stands in for the AppBrain ad SDK's test mode switch (SDK not served): this app is no test
 * device of the ad SDK, so test mode is off.
 */
final class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();

    private SettingsManager() {
    }

    static SettingsManager getInstance() {
        return INSTANCE;
    }

    boolean isTestMode() {
        return false;
    }
}
