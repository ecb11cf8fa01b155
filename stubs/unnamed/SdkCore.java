package unnamed;

/**
 * Another name the AppBrain ad SDK's files use for its state holder (the SDK is not served):
 * the AppContextHolder stand-in.
 */
final class SdkCore {
    private SdkCore() {
    }

    static AppContextHolder getInstance() {
        return AppContextHolder.getInstance();
    }
}
