package unnamed;

/**
 * Stands in for the crash reporter's custom keys (a service not bundled here): the key and value
 * go to the project's own {@link Logger}.
 */
public final class ReportValues {
    private ReportValues() {
    }

    public static void set(String key, String value) {
        Logger.debug("report value %s = %s", key, value);
    }
}
