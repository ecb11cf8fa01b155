package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentAccess;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

/**
 * Adapter over the support library's android.support.v4.app.Fragment (support-fragment 28.0.0)
 * for the project's fragments, which override and call its members under their obfuscated
 * one-letter names. Each lifecycle callback of the library calls the one-letter name, and the
 * one-letter name hands on to the library's own member, so a subclass may override either.
 */
public class Fragment extends android.support.v4.app.Fragment {

    @Override
    public void onAttach(Context context) {
        a(context);
    }

    /** onAttach(Context). */
    public void a(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        a(savedInstanceState);
    }

    /** onCreate(Bundle). */
    public void a(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        a(view, savedInstanceState);
    }

    /** onViewCreated(View, Bundle). */
    public void a(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        d(savedInstanceState);
    }

    /** onActivityCreated(Bundle). */
    public void d(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        k();
    }

    /** onDestroyView(). */
    public void k() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        j();
    }

    /** onDestroy(). */
    public void j() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        h();
    }

    /** onDetach(). */
    public void h() {
        super.onDetach();
    }

    /** getContext(). */
    public final Context t() {
        return getContext();
    }

    /** getActivity(). */
    public final FragmentActivity v() {
        return getActivity();
    }

    /** getResources(). */
    public final Resources z() {
        return getResources();
    }

    /** getString(int). */
    public final String b(int resId) {
        return getString(resId);
    }

    /** The library's package-private getAnimatingAway(). */
    public View getAnimatingAway() {
        return FragmentAccess.getAnimatingAway(this);
    }

    /** The library's package-private setAnimatingAway(View). */
    public void setAnimatingAway(View view) {
        FragmentAccess.setAnimatingAway(this, view);
    }

    /** The library's package-private getAnimator(). */
    public Animator getAnimator() {
        return FragmentAccess.getAnimator(this);
    }

    /** The library's package-private setAnimator(Animator). */
    public void setAnimator(Animator animator) {
        FragmentAccess.setAnimator(this, animator);
    }

    /** The library's package-private getStateAfterAnimating(). */
    public int getStateAfterAnimating() {
        return FragmentAccess.getStateAfterAnimating(this);
    }

    /** getFragmentManager(), for a transaction that replaces this fragment in its container. */
    public final Transactions A() {
        return new Transactions(this);
    }

    /** The fragment manager's beginTransaction under its one-letter name. */
    public static final class Transactions {
        private final android.support.v4.app.Fragment owner;

        Transactions(android.support.v4.app.Fragment owner) {
            this.owner = owner;
        }

        /** beginTransaction(). */
        public Transaction a() {
            return new Transaction(owner, owner.getFragmentManager().beginTransaction());
        }
    }

    /** A FragmentTransaction under the one-letter names its callers use. */
    public static final class Transaction {
        private final android.support.v4.app.Fragment owner;
        private final FragmentTransaction transaction;

        Transaction(android.support.v4.app.Fragment owner, FragmentTransaction transaction) {
            this.owner = owner;
            this.transaction = transaction;
        }

        /** replace(container, fragment): the container is the one the calling fragment sits in. */
        public Transaction b(android.support.v4.app.Fragment fragment) {
            transaction.replace(owner.getId(), fragment);
            return this;
        }

        /** addToBackStack(null): Back returns to the calling fragment. */
        public Transaction a() {
            transaction.addToBackStack(null);
            return this;
        }

        /** commit(). */
        public int d() {
            return transaction.commit();
        }
    }
}
