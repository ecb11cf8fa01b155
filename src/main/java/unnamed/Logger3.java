/*
 * LogSink that writes to android.util.Log and drops any message whose priority is below a minimum
 * level. The no-argument constructor sets the level to 3 (Log.DEBUG), and the byte constructor
 * sets it to 4 (Log.INFO).
 */
package unnamed;

import android.util.Log;

public final class Logger3
        implements LogSink
{
    private int level;

    public Logger3()
    {
        this.level = 3;
    }

    /**
     * The byte value is ignored; it only selects this overload.
     */
    public Logger3(byte b) {
        this.level = 4;
    }

    @Override
    public final boolean isLoggable(int priority)
    {
        // Example: with level 4, isLoggable(3) is false and isLoggable(5) is true, so warnings
        // pass and debug output is dropped.
        return this.level <= priority;
    }

    @Override
    public final void warn(String tag, String message, Throwable throwable)
    {
        if (isLoggable(5))
            Log.w(tag, message, throwable);
    }

    @Override
    public final void error(String tag, String message, Throwable throwable)
    {
        if (isLoggable(6))
            Log.e(tag, message, throwable);
    }

    @Override
    public final void warn(String tag, String message)
    {
        warn(tag, message, null);
    }

    @Override
    public final void error(String tag, String message)
    {
        error(tag, message, null);
    }

    @Override
    public final void println(int priority, String tag, String message)
    {
        println(priority, tag, message, false);
    }

    @Override
    public final void println(int priority, String tag, String message, boolean force)
    {
        // force writes the message whatever the level.
        if ((force) || (isLoggable(priority)))
            Log.println(priority, tag, message);
    }

    @Override
    public final void info(String tag, String message)
    {
        if (isLoggable(4))
            Log.i(tag, message, null);
    }
}
