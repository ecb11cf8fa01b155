/*
 * Abstract fragment host that holds the activity, context and handler fragments run against, plus
 * a manager of type fo made fresh for each instance. Subclasses supply getHostObject, typed by E,
 * and may override the hooks. By default those hooks report an active, enabled host with no views,
 * no extension matches, retained state and no window animations. Starting an activity or an intent
 * sender from a fragment works only when no result is requested.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import java.io.PrintWriter;

public abstract class FragmentHost<E> extends FragmentFactory {
    public final Activity activity;
    public final Context context;
    public final Handler handler;
    public final fo fragmentManager = new fo();

    final int windowAnimations;

    private FragmentHost(Activity activity, Context context, Handler handler) {
        this.activity = activity;
        this.context = context;
        this.handler = handler;
        this.windowAnimations = 0;
    }

    /**
     * The single argument serves as both activity and context, and its field j supplies the
     * handler; this chain is also how windowAnimations gets its fixed 0.
     */
    FragmentHost(fj fragmentHostCallback) {
        this(fragmentHostCallback, fragmentHostCallback, fragmentHostCallback.j);
    }

    public abstract E getHostObject();

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }

    /**
     * Only requestCode -1 is accepted; any other value throws IllegalStateException before
     * anything starts, and options are dropped because the plain Context.startActivity is used.
     */
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        if (requestCode != -1) {
            throw new IllegalStateException("Starting activity with a requestCode requires a FragmentActivity host");
        }
        context.startActivity(intent);
    }

    public void startIntentSenderFromFragment(Fragment fragment, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        if (requestCode != -1) {
            throw new IllegalStateException("Starting intent sender with a requestCode requires a FragmentActivity host");
        }
        // Every argument goes unchanged to fd.a, but only after the check above, so the
        // requestCode reaching it is always -1.
        fd.a(activity, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    public void onRequestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
    }

    @Override
    public View findViewById(int id) {
        return null;
    }

    public void dump(String prefix, PrintWriter writer, String[] args) {
    }

    @Override
    public boolean isActive() {
        return true;
    }

    public boolean matchesExtension(String name) {
        return false;
    }

    public boolean isEnabled() {
        return true;
    }

    public void onDestroy() {
    }

    public boolean shouldRetainState() {
        return true;
    }

    void onAttachFragment(Fragment fragment) {
    }

    public int getWindowAnimations() {
        return windowAnimations;
    }
}
