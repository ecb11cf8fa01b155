/*
 * RxJava mapping step that ignores its input and returns whatever MainActivity.loadUpdates
 * produces.
 */
package unnamed;

import com.telvovia.stbemu.activities.MainActivity;
import io.reactivex.functions.Function;

public final class MainVersionCallable
        implements Function<Object, Object>
{
    private final MainActivity activity;

    public MainVersionCallable(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final Object apply(Object obj)
            throws Exception
    {
        // Any exception thrown by loadUpdates leaves apply and reaches the stream as an error.
        Object updates = activity.loadUpdates();
        return updates;
    }
}
