package unnamed;

/**
 * Stands in for the AppBrain ad SDK's app-set configuration (SDK not served): the job id the app
 * may give its background job; none is given here (null, so the scheduler's default applies).
 */
public final class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();

    public volatile Integer jobId;

    private AdConfig() {
    }

    public static AdConfig get() {
        return INSTANCE;
    }
}
