/*
 * Thin facade over a FragmentHost's fragmentManager: each method reads host.fragmentManager at
 * call time, forwards to its b, k or g, and returns that result unchanged.
 */
package unnamed;

import android.support.v4.app.Fragment;

public final class FragmentManagerWrapper {
    final FragmentHost<?> host;

    FragmentManagerWrapper(FragmentHost<?> fragmentHost) {
        host = fragmentHost;
    }

    public final Fragment findFragmentByTag(String tag) {
        fo manager = host.fragmentManager;
        return manager.b(tag);
    }

    public final void execPendingActions() {
        fo manager = host.fragmentManager;
        manager.k();
    }

    public final boolean hasPendingTransactions() {
        fo manager = host.fragmentManager;
        return manager.g();
    }
}
