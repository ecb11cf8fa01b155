package unnamed;

/**
 * Stands in for the AppBrain ad SDK's app-set configuration (SDK not served): the job id the app
 * may give its background job; none is given here (null, so the scheduler's default applies). The
 * border of full-screen ads is none.
 */
public final class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();

    public volatile Integer jobId;
    public volatile BorderStyle borderStyle = BorderStyle.NONE;
    public volatile int borderColor;

    private AdConfig() {
    }

    public static AdConfig get() {
        return INSTANCE;
    }
}
