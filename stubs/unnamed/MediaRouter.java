package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Stands in for the support library's MediaRouter (mediarouter-v7, not served). No cast route is
 * ever found, so callbacks are kept but never called.
 */
public final class MediaRouter {
    private static MediaRouter instance;

    private MediaRouter() {
    }

    /**
     * Any thread may call this here, while the support library's MediaRouter.getInstance throws
     * IllegalStateException off the main thread.
     */
    public static synchronized MediaRouter getInstance(Context context) {
        if (instance == null) {
            instance = new MediaRouter();
        }
        return instance;
    }

    /**
     * Selector, callback and flags are all ignored, so null passes, while the library's
     * addCallback throws IllegalArgumentException for a null selector or callback.
     */
    public void addCallback(RouteSelector selector, Callback callback, int flags) {
    }

    public void removeCallback(Callback callback) {
    }

    /**
     * Route events; the stand-in finds no routes, so none arrive.
     */
    public abstract static class Callback {
        public void onRouteSelected(MediaRouter router, RouteInfo route) {
        }

        public void onRouteUnselected(MediaRouter router, RouteInfo route) {
        }
    }

    /**
     * A media route.
     */
    public static final class RouteInfo {
        private final Bundle extras = new Bundle();

        RouteInfo() {
        }

        public Bundle getExtras() {
            return extras;
        }
    }
}
