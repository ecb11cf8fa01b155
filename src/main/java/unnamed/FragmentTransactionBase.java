/*
 * Abstract, chainable fragment-transaction API: every step method returns a
 * FragmentTransactionBase so steps can be chained, and commit or commitAllowingStateLoss end the
 * chain with an int result. All behaviour comes from subclasses.
 */
package unnamed;

import android.support.v4.app.Fragment;

public abstract class FragmentTransactionBase {
    public abstract FragmentTransactionBase setReorderingAllowed();

    public abstract FragmentTransactionBase addFragment(int containerViewId, Fragment fragment, String tag);

    public abstract FragmentTransactionBase replaceFragment(Fragment fragment);

    public abstract FragmentTransactionBase addFragmentWithTag(Fragment fragment, String tag);

    public abstract FragmentTransactionBase disallowAddToBackStack();

    public abstract FragmentTransactionBase hideFragment(Fragment fragment);

    public abstract FragmentTransactionBase attachFragment(Fragment fragment);

    /**
     * Ends a chain of steps; subclasses define what the returned int means.
     */
    public abstract int commit();

    public abstract FragmentTransactionBase removeFragment(Fragment fragment);

    public abstract int commitAllowingStateLoss();

    public abstract FragmentTransactionBase showFragment(Fragment fragment);

    public abstract void executePendingTransactions();

    public abstract boolean isEmpty();
}
