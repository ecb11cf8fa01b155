package unnamed;

/**
 * Stands in for the crash reporter's exception report (a service not bundled here): the exception
 * goes to the project's own {@link Logger}.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable t) {
        Logger.logException(t);
    }
}
