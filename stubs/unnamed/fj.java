package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

/**
 * Adapter over support-fragment 28.0.0's FragmentActivity under its obfuscated name, for the
 * member FragmentHost reads: field j, the activity's main-thread handler (mHandler in the library,
 * which is package-private there).
 */
public class fj extends FragmentActivity {
    /**
     * This is its own handler, separate from the library's mHandler.
     */
    public final Handler j = new Handler(Looper.getMainLooper());
}
