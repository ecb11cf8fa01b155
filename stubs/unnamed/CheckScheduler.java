package unnamed;

/**
 * Another name the AppBrain ad SDK's files use for AlarmJobScheduler (SDK not served): schedule
 * runs its job after the given time (0 at once, negative not at all).
 */
final class CheckScheduler {
    private CheckScheduler() {
    }

    static void schedule(long intervalMs) {
        AlarmJobScheduler.schedule(intervalMs);
    }
}
