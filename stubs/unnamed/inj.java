package unnamed;

/**
 * Stands in for the Timber logging facade under its obfuscated name (no crash or log service is
 * bundled): every call goes to the project's own {@link Logger}. a = debug, b = error, c = warning,
 * a(tag) = a logger under that tag.
 */
public final class inj {
    private inj() {
    }

    public static void a(String message, Object... args) {
        Logger.a(message, args);
    }

    public static Logger.Tagged a(String tag) {
        return Logger.a(tag);
    }

    public static void b(String message, Object... args) {
        Logger.b(message, args);
    }

    public static void b(Throwable t) {
        Logger.b(t);
    }

    public static void c(String message, Object... args) {
        Logger.warn(message, args);
    }
}
