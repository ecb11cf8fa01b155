package unnamed;

/**
 * Stands in for Fabric Answers (com.crashlytics.android.answers.Answers, not served) under its
 * obfuscated name: c() is getInstance(), a(event) is logCustom(event). There is no analytics
 * service here: the event is only written to the log.
 */
public final class zf {
    private static final zf INSTANCE = new zf();

    private zf() {
    }

    public static zf c() {
        return INSTANCE;
    }

    public void a(zs event) {
        Logger.log("Analytics event: %s", event);
    }
}
