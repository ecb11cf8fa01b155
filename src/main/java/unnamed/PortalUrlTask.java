package unnamed;

/**
 * Stores a portal address in the tracker.
 */
final class PortalUrlTask implements Runnable {
    private final PortalUrlTracker tracker;
    private final String url;

    PortalUrlTask(PortalUrlTracker tracker, String url) {
        this.tracker = tracker;
        this.url = url;
    }

    @Override
    public void run() {
        tracker.url = url;
    }
}
