package unnamed;

/**
 * Stands in for the AppBrain ad SDK's impression report (SDK not served): the ad SDK reaches no
 * server here, so an impression is only written to the log.
 */
final class ImpressionTracker {
    private ImpressionTracker() {
    }

    static void track(String label) {
        Logger.log("Ad impression: %s", label);
    }
}
