package android.support.v4.app;

/**
 * Part of the adapter unnamed.fo (support-fragment 28.0.0's FragmentManagerImpl under its
 * obfuscated name): FragmentManagerImpl is package-private, so the adapter reaches it through this
 * class, which sits in the library's package and only hands calls on.
 */
public final class FragmentManagerAccess {

    private FragmentManagerAccess() {
    }

    /** new FragmentManagerImpl(). */
    public static FragmentManager create() {
        return new FragmentManagerImpl();
    }

    /** FragmentManagerImpl.execPendingActions(). */
    public static boolean execPendingActions(FragmentManager manager) {
        return ((FragmentManagerImpl) manager).execPendingActions();
    }

    /** Whether actions wait in FragmentManagerImpl's queue. */
    public static boolean hasPendingActions(FragmentManager manager) {
        FragmentManagerImpl impl = (FragmentManagerImpl) manager;
        return impl.mPendingActions != null && !impl.mPendingActions.isEmpty();
    }
}
