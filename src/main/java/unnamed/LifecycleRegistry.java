/*
 * Fans Activity resume, pause and destroy events out to listeners registered per Activity. The
 * first register call that gets past the early checks creates one shared registry and hooks it
 * into that Activity's Application lifecycle callbacks; later calls reuse it. Listeners sit in a
 * set per Activity inside a weak map. Destroying an Activity drops its set after notifying it, and
 * unregister removes a listener from every Activity's set.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleRegistry {
    private static LifecycleRegistry instance;

    /**
     * Keys are Activities, held weakly; values are Sets of LifecycleListener.
     */
    WeakHashMap listenersByActivity = new WeakHashMap();

    /**
     * Registers a lifecycle listener and ties it to the given Activity.
     * 
     * @param context Activity to tie it to.
     */
    public static LifecycleListener register(Activity context, LifecycleListener listener) {
        // Activity lifecycle callbacks need API 14, so on older platforms the listener is returned
        // without being stored.
        if (Build.VERSION.SDK_INT < 14) {
            Log.println(Log.WARN, "AppBrain", "Can't register lifecycle listener on Android " + Build.VERSION.RELEASE + ". Mediated ads may not work optimally.");
            return listener;
        }

        final Activity activity = context;
        if (activity == null) {
            Log.println(Log.WARN, "AppBrain", "Activity not found from Context, couldn't register lifecycle listener. Mediated ads may not work optimally.");
            return listener;
        }

        // The callbacks are registered once, on the Application of whichever Activity arrives
        // first. The early-return paths above never set instance.
        if (instance == null) {
            final LifecycleRegistry created = new LifecycleRegistry();
            instance = created;
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    /* Empty intentionally */
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    /* Empty intentionally */
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    Set listeners = (Set) created.listenersByActivity.get(activity);
                    // Iterating over a copy lets a listener register or unregister during onResume
                    // without changing the set being walked.
                    Iterable listenersCopy = (listeners == null) ? Collections.emptyList() : new ArrayList(listeners); // iterate over a copy
                    for (Iterator iterator = listenersCopy.iterator(); iterator.hasNext(); ) {
                        LifecycleListener l = (LifecycleListener) iterator.next();
                        l.onResume();
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    Set listeners = (Set) created.listenersByActivity.get(activity);
                    Iterable listenersCopy = (listeners == null) ? Collections.emptyList() : new ArrayList(listeners); // iterate over a copy
                    for (Iterator iterator = listenersCopy.iterator(); iterator.hasNext(); ) {
                        LifecycleListener l = (LifecycleListener) iterator.next();
                        l.onPause();
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    /* Empty intentionally */
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    /* Empty intentionally */
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Removing the entry first means these listeners are no longer tracked, so
                    // nothing further is delivered to them for this Activity.
                    Set listeners = (Set) created.listenersByActivity.remove(activity);
                    if (listeners != null) {
                        for (Object l : listeners) {
                            ((LifecycleListener) l).onDestroy();
                        }
                    }
                }
            });
        }

        LifecycleRegistry registry = instance;
        // On API 17 and above, an Activity that is already destroyed is skipped, because its
        // destroy callback has already run and the listener would never get onDestroy. Below 17,
        // isDestroyed is unavailable, so registration always proceeds.
        if ((Build.VERSION.SDK_INT < 17) || (!activity.isDestroyed())) {
            Set listenersForActivity = (Set) registry.listenersByActivity.get(activity);
            if (listenersForActivity == null) {
                listenersForActivity = new HashSet();
                registry.listenersByActivity.put(activity, listenersForActivity);
            }
            // The set ignores a second registration of the same listener for the same Activity.
            listenersForActivity.add(listener);
        }
        // The listener is returned whether or not it was stored.
        return listener;
    }

    /**
     * Removes a listener, so that we don't have to hold on to references.
     */
    public static void unregister(LifecycleListener listener) {
        // Before the first registration there is nothing to remove.
        if (instance == null) {
            return;
        }
        // A listener added under several Activities is removed from all of them.
        for (Object listenersForActivity : instance.listenersByActivity.values()) {
            ((Set) listenersForActivity).remove(listener);
        }
    }

    public static abstract interface LifecycleListener {
        public abstract void onResume();

        public abstract void onPause();

        public abstract void onDestroy();
    }

}
