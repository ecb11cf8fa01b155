/*
 * Singleton alias layer over Logger: its static methods forward straight to Logger, and the
 * reporter and core members both end in Logger.error(Throwable), so every path logs under the App
 * tag.
 */
package unnamed;

import android.util.Log;

/**
 * Second log facade, with the same output as Logger. getInstance().reporter and .core take error
 * reports; there is no crash-report service, so they are logged like any other error.
 */
public final class Logger2 {
    private static final Logger2 INSTANCE = new Logger2();

    /**
     * Final fields created with the singleton, reached only through getInstance().
     */
    public final Reporter reporter = new Reporter();
    public final Core core = new Core();

    private Logger2() {
    }

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    public static void log(String message, Object... args) {
        Logger.log(message, args);
    }

    public static void warn(String message, Object... args) {
        Logger.warn(message, args);
    }

    public static void error(String message, Object... args) {
        Logger.error(message, args);
    }

    public static void error(Throwable t) {
        Logger.error(t);
    }

    public static void logError(String message) {
        // The only method here that skips Logger.format: the text goes to Log.e as is, so percent
        // signs are never read as a format.
        Log.e(Logger.TAG, String.valueOf(message));
    }

    public static void logError(Throwable t) {
        Logger.error(t);
    }

    public static void logException(Throwable t) {
        Logger.error(t);
    }

    public static final class Reporter {
        public void report(Throwable t) {
            Logger.error(t);
        }
    }

    public static final class Core {
        public void logException(Throwable t) {
            Logger.error(t);
        }
    }
}
