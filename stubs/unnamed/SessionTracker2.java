package unnamed;

/**
 * Stands in for the AppBrain ad SDK's session tracking start (SDK not served). No ad sessions are
 * reported anywhere, so init() does nothing.
 */
public final class SessionTracker2 {
    private SessionTracker2() {
    }

    public static void init() {
    }
}
