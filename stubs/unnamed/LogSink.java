package unnamed;

/** Stands in for Fabric's logger interface (not served), which Logger3 implements. */
interface LogSink {
    boolean isLoggable(int priority);

    void warn(String tag, String message, Throwable throwable);

    void error(String tag, String message, Throwable throwable);

    void warn(String tag, String message);

    void error(String tag, String message);

    void println(int priority, String tag, String message);

    void println(int priority, String tag, String message, boolean force);

    void info(String tag, String message);
}
