/*
 * Static facade whose aliases all end in one of three android.util.Log levels, under the tag App
 * or, through Tagged, a tag the caller picks. Every text message goes through format, so callers
 * may pass printf-style text with arguments. The Throwable overloads log the exception's string
 * form with its stack trace.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;

/**
 * The app's log facade over android.util.Log. Messages with arguments are formatted with
 * String.format; a message that does not fit its arguments is logged as given, with the arguments
 * after it. Short names: a = debug, b = error, a(tag) = a logger under that tag.
 */
public final class Logger {
    /**
     * Package-visible so that Logger2 logs under the same tag.
     */
    static final String TAG = "App";

    private Logger() {
    }

    static String format(String message, Object... args) {
        // With no arguments the text is logged untouched, so "100%" is not read as a format, and a
        // null message becomes "null".
        if (args == null || args.length == 0) {
            return String.valueOf(message);
        }
        try {
            return String.format(message, args);
        } catch (IllegalFormatException | NullPointerException e) {
            return message + " " + Arrays.toString(args);
        }
    }

    /**
     * debug, log and a all write at debug level under App; they differ only in name.
     */
    public static void debug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void log(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void info(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void warn(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    /**
     * Unlike warn, this does no formatting: the text is logged exactly, "null" for null.
     */
    public static void logWarning(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void error(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    public static void error(Throwable t) {
        // The message is the throwable's toString, and passing t as well appends its stack trace.
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void logError(Throwable t) {
        error(t);
    }

    public static void logException(Throwable t) {
        error(t);
    }

    public static void exception(Throwable t) {
        error(t);
    }

    /**
     * Returns a new Tagged on every call; the tag is used as given.
     */
    public static Tagged a(String tag) {
        return new Tagged(tag);
    }

    public static void a(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void b(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    public static void b(Throwable t) {
        error(t);
    }

    /**
     * Logs under its own tag.
     */
    public static final class Tagged {
        private final String tag;

        Tagged(String tag) {
            this.tag = tag;
        }

        public void a(String message, Object... args) {
            Log.d(tag, format(message, args));
        }

        public void b(String message, Object... args) {
            Log.e(tag, format(message, args));
        }

        public void b(Throwable t) {
            Log.e(tag, String.valueOf(t), t);
        }
    }
}
