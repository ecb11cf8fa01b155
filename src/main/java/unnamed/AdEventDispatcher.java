/*
 * Maps ad events to InterstitialListener callbacks. register hands out increasing ids, skipping
 * -1, and stores an entry per listener. dispatchEvent looks up the entry and calls the listener.
 * Both do their map work inside runnables given to UiThreads.runOnMain. An entry is removed after
 * DISMISSED or CREATION_FAILED, so later events for that id find nothing and return quietly.
 */
package unnamed;

import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Helper class to dispatch events to interstitial listeners.
 */
public class AdEventDispatcher {
    /**
     * The created and clicked flags make CREATED and AD_CLICKED call back at most once per entry.
     * The clicked flag is also passed to onAdVisibilityChanged.
     */
    static final class ListenerEntry {
        final InterstitialListener listener;
        boolean created;
        boolean clicked;

        ListenerEntry(InterstitialListener listener) {
            this.listener = listener;
        }
    }

    public enum Event {
        CREATED, CREATION_FAILED, DISMISSED, AD_CLICKED
    }

    private static final String TAG = "vi";
    /**
     * Every access to this map happens inside runnables passed to UiThreads.runOnMain.
     */
    private static final SparseArray listeners = new SparseArray<ListenerEntry>();
    private static final AtomicInteger nextId = new AtomicInteger();

    /**
     * A null listener gets -1 and is not stored. The loop skips -1 if the counter wraps around,
     * because -1 means "no listener" to dispatchEvent.
     */
    public static int register(final InterstitialListener listener) {
        if (listener == null) {
            return -1;
        }
        int id = -1;
        while (id == -1) {
            id = nextId.incrementAndGet();
        }
        final int i = id;
        UiThreads.runOnMain(new Runnable() {
            public void run() {
                new StringBuilder("Registering listener with ID ").append(i).append(".");
                listeners.put(i, new ListenerEntry(listener));
            }
        });
        return id;
    }

    public static void dispatchEvent(final int id, final Event eventType) {
        if (id == -1) {
            return;
        }
        UiThreads.runOnMain(new Runnable() {
            public void run() {
                new StringBuilder("Event type ").append(eventType).append(" for listener ID ").append(id).append(".");
                ListenerEntry entry = (ListenerEntry) listeners.get(id);
                if (entry == null) {
                    new IllegalStateException("Event listener ID unknown for " + eventType);
                    return;
                }
                try {
                    switch (eventType) {
                        case CREATED:
                            if (!entry.created) {
                                entry.created = true;
                                entry.listener.onAdLoaded();
                                return;
                            }
                            return;
                        // After a successful CREATED, a failure reports a visibility change.
                        // Before it, the failure reports onAdFailed(ERROR). In both cases the
                        // finally block removes the entry even if the listener throws.
                        case CREATION_FAILED:
                            try {
                                if (entry.created) {
                                    entry.listener.onAdVisibilityChanged(entry.clicked);
                                } else {
                                    entry.listener.onAdFailed(InterstitialListener.LoadError.ERROR);
                                }
                            } finally {
                                listeners.remove(id);
                            }
                            return;
                        case AD_CLICKED:
                            if (!entry.clicked) {
                                entry.clicked = true;
                                entry.listener.onAdDismissed();
                                return;
                            }
                            return;
                        case DISMISSED:
                            try {
                                entry.listener.onAdVisibilityChanged(entry.clicked);
                            } finally {
                                listeners.remove(id);
                            }
                            return;
                        default:
                            return;
                    }
                } catch (Throwable e) {
                    ExceptionLogger.log(e);
                }
            }
        });
    }
}
