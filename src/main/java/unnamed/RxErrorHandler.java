package unnamed;

/**
 * The error end of the gSTB object's subscriptions: errors are logged.
 */
final class RxErrorHandler {
    private RxErrorHandler() {
    }

    static void onError(Throwable error) {
        Logger.error(error);
    }
}
