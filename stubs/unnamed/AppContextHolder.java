package unnamed;

/**
 * Stands in for the AppBrain ad SDK's central state holder (SDK not served). It keeps only the
 * mode SdkInitializer sets; there is no ad server, so it holds no ad state.
 */
public final class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    public enum Mode {
        ACTIVE
    }

    public volatile Mode mode;

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }
}
