package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentManagerAccess;

/**
 * Adapter over support-fragment 28.0.0's FragmentManagerImpl under its obfuscated name, for the
 * members FragmentHost and FragmentManagerWrapper call; each hands on to a FragmentManagerImpl.
 */
public class fo {
    private final FragmentManager manager = FragmentManagerAccess.create();

    /** findFragmentByTag(String). */
    public Fragment b(String tag) {
        return manager.findFragmentByTag(tag);
    }

    /** execPendingActions(). */
    public boolean k() {
        return FragmentManagerAccess.execPendingActions(manager);
    }

    /** Whether transactions wait to be run. */
    public boolean g() {
        return FragmentManagerAccess.hasPendingActions(manager);
    }
}
