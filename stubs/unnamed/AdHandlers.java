package unnamed;

/**
 * Stands in for the AppBrain ad SDK's ad listeners (SDK not served): BaseHandler is the base of a
 * banner session's listener (AdSession.SessionHandler).
 */
final class AdHandlers {
    private AdHandlers() {
    }

    abstract static class BaseHandler {
    }
}
