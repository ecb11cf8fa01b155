/*
 * Wraps one network's interstitial adapter as a state machine and receives its callbacks. Each
 * callback is accepted only in the states checkState allows, which also asserts the UI thread;
 * anything else is logged and ignored. Load success moves LOADING or LOADING_TIMEOUT to LOADED,
 * and OPENING becomes OPENED. A load failure, an open failure or a close destroys the wrapper
 * before the InterstitialListener is told.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.appbrain.mediation.AppBrainInterstitialAdapter;

import java.util.EnumSet;
import java.util.Set;

import unnamed.MediationProtos.AdNetworkProto;

public class MediatedInterstitial implements AppBrainInterstitialAdapter.a {
    private static final String TAG = "vq";
    public final AdUnitResolver.InterstitialAdapter adapter;
    final Context context;
    public final AdNetworkProto config;
    /**
     * Read under "medinshoti" with a default of 3000 ms, fixed at construction.
     */
    public final long showTimeoutMs;
    /**
     * Null until loadNext moves it to LOADING.
     */
    public InterstitialState state;
    final InterstitialListener listener;
    /**
     * Read under "medinloti" with a default of 5000 ms; used by loadNext's timeout.
     */
    final long loadTimeoutMs;

    public enum InterstitialState {
        LOADING,
        LOADING_TIMEOUT,
        LOADED,
        OPENING,
        OPENED,
        DESTROYED
    }

    interface InterstitialListener {
        void onLoaded();

        void onLoadFailed(EventPayload eventPayload);

        void onOpened();

        void onOpenFailed(EventPayload eventPayload);

        void onShowTimeout();

        void onClosed();

        void onClicked();
    }

    MediatedInterstitial(Context context, AdUnitResolver.InterstitialAdapter interstitialAdapter, AdNetworkProto adNetworkProto, InterstitialListener interstitialListener) {
        this.context = context;
        this.adapter = interstitialAdapter;
        this.config = adNetworkProto;
        this.listener = interstitialListener;
        AnalyticsHelper.Store.getInstance();
        this.loadTimeoutMs = AnalyticsHelper.getLong2("medinloti", 5000L);
        AnalyticsHelper.Store.getInstance();
        this.showTimeoutMs = AnalyticsHelper.getLong2("medinshoti", 3000L);
    }

    /**
     * DESTROYED is set before the adapter is told, so callbacks it fires while shutting down are
     * rejected; errors it throws are only logged.
     */
    public final void destroy() {
        if (this.state != InterstitialState.DESTROYED) {
            StringBuilder stringBuilder = new StringBuilder("Destroying mediated interstitial from ");
            stringBuilder.append(this.config.getName());
            Log.println(3, "AppBrain", stringBuilder.toString());
            this.state = InterstitialState.DESTROYED;
            AdUnitResolver.InterstitialAdapter interstitialAdapter = this.adapter;
            try {
                interstitialAdapter.adapter.onDestroy();
            } catch (Throwable e) {
                Log.println(4, "AppBrain", "Error destroying interstitial: " + interstitialAdapter.name + ", " + e);
            }
        }
    }

    /**
     * Returns whether the current state is in the set and logs the event either way.
     */
    private boolean checkState(Set states, String operation) {
        UiThreads.assertUiThread();
        StringBuilder stringBuilder = new StringBuilder("Mediated interstitial from ");
        stringBuilder.append(this.config.getName());
        stringBuilder.append(" ");
        stringBuilder.append(operation);
        String stringBuilder2 = stringBuilder.toString();
        if (states.contains(this.state)) {
            Log.println(3, "AppBrain", stringBuilder2);
            return true;
        }
        StringBuilder stringBuilder3 = new StringBuilder();
        stringBuilder3.append(stringBuilder2);
        stringBuilder3.append(", but ignoring because of unexpected state: ");
        stringBuilder3.append(this.state);
        Log.println(3, "AppBrain", stringBuilder3.toString());
        return false;
    }

    @Override
    public final void a() {
        if (checkState(EnumSet.of(InterstitialState.LOADING, InterstitialState.LOADING_TIMEOUT), "loaded")) {
            this.state = InterstitialState.LOADED;
            this.listener.onLoaded();
        }
    }

    @Override
    public final void a(EventPayload eventPayload) {
        // A failure while OPENING is an open failure, not a load failure.
        if (this.state == InterstitialState.OPENING) {
            handleOpenFailure(eventPayload);
        } else if (checkState(EnumSet.of(InterstitialState.LOADING, InterstitialState.LOADING_TIMEOUT), new StringBuilder("failed to load: ").append(eventPayload).toString())) {
            destroy();
            this.listener.onLoadFailed(eventPayload);
        }
    }

    @Override
    public final void b() {
        if (checkState(EnumSet.of(InterstitialState.OPENING), "opened")) {
            this.state = InterstitialState.OPENED;
            this.listener.onOpened();
        }
    }

    public final void handleOpenFailure(EventPayload eventPayload) {
        if (checkState(EnumSet.of(InterstitialState.OPENING), new StringBuilder("failed to open: ").append(eventPayload).toString())) {
            destroy();
            this.listener.onOpenFailed(eventPayload);
        }
    }

    @Override
    public final void c() {
        if (checkState(EnumSet.of(InterstitialState.OPENING, InterstitialState.OPENED), "closed")) {
            destroy();
            this.listener.onClosed();
        }
    }

    @Override
    public final void d() {
        // A click that arrives before the opened callback first moves the state to OPENED, so it
        // still counts; clicks in any other state are ignored.
        if (this.state == InterstitialState.OPENING) {
            this.state = InterstitialState.OPENED;
        }
        if (checkState(EnumSet.of(InterstitialState.OPENED), "clicked")) {
            this.listener.onClicked();
        }
    }
}
