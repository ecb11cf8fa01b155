package unnamed;

/**
 * Stands in for the crash reporter's exception logger (a service not bundled here): the exception
 * goes to the project's own {@link Logger}.
 */
public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void log(Throwable t) {
        Logger.logException(t);
    }
}
