/*
 * Loads one interstitial for an activity through a mediation waterfall. The loader registers for
 * the activity's lifecycle and destroys itself on onDestroy. After InterstitialRequestTask
 * supplies the config, loadNext tries one network at a time and keeps every MediatedInterstitial
 * in the InterstitialQueue. Each load failure records the event and calls loadNext again. The
 * first loaded candidate becomes the queue's readyInterstitial, and open, close and click events
 * go to InterstitialListener.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import unnamed.AdProtos.AdUnitProto;
import unnamed.MediatedInterstitial.InterstitialState;
import unnamed.MediationProtos.AdNetworkProto;

public class InterstitialLoader {
    final Activity activity;
    final RequestProto adSpace;
    public final String adUnitId;
    public boolean destroyed;
    final AdNetworkWaterfall waterfall;
    final InterstitialListener listener;
    public final InterstitialQueue queue;
    static final String TAG = "vr";
    /**
     * Keeps the delayed no-fill check to a single post.
     */
    boolean retryScheduled;
    /**
     * Kept so destroy can unregister from the lifecycle.
     */
    private final LifecycleRegistry.LifecycleListener lifecycleToken;
    /**
     * Passed to getServerParams for each new candidate; it starts true and is cleared for good by
     * the first NO_FILL.
     */
    boolean retryOnNoFill;

    private InterstitialLoader(Activity activity, RequestProto requestProto, String str, InterstitialListener interstitialListener) {
        this.waterfall = new AdNetworkWaterfall();
        this.queue = new InterstitialQueue();
        this.retryOnNoFill = true;
        this.activity = activity;
        this.adSpace = requestProto;
        this.adUnitId = str;
        this.listener = interstitialListener;
        // Only onDestroy acts; pause and resume are ignored.
        this.lifecycleToken = LifecycleRegistry.register(activity, new LifecycleRegistry.LifecycleListener() {
            @Override
            public final void onResume() {
            }

            @Override
            public final void onPause() {
            }

            @Override
            public final void onDestroy() {
                String str = InterstitialLoader.TAG;
                InterstitialLoader.this.destroy();
            }
        });
    }

    /**
     * The event is marked completed and the loader destroyed before the listener hears of the
     * no-fill.
     */
    final void failWithNoFill() {
        MediationEventCache.getInstance().markCompleted(this.adUnitId);
        destroy();
        this.listener.onAdFailed(InterstitialListener.LoadError.NO_FILL);
    }

    // Walks the waterfall until one network's adapter could be asked for an interstitial.
    static void loadNext(final InterstitialLoader interstitialLoader) {
        // Only a network without an adapter makes the loop repeat; every other path returns after
        // starting one load or settling the outcome.
        while (true) {
            InterstitialQueue interstitialQueue = interstitialLoader.queue;
            // Nothing new starts once the queue is shown or while any candidate is LOADING or
            // LOADED. A LOADING_TIMEOUT candidate does not block, so the next network loads
            // alongside it.
            boolean active = interstitialQueue.shown;
            if (!active) {
                for (MediatedInterstitial candidate : interstitialQueue.interstitials) {
                    InterstitialState candidateState = candidate.state;
                    if (candidateState == InterstitialState.LOADING || candidateState == InterstitialState.LOADED) {
                        StringBuilder activeBuilder = new StringBuilder("Active interstitial found: ");
                        activeBuilder.append(candidateState);
                        active = true;
                        break;
                    }
                }
            }
            if (active) {
                return;
            }
            final AdNetworkProto pickNetwork = interstitialLoader.waterfall.pickNetwork();
            // Exhausted: if a timed-out load might still arrive, wait "medinwati" (default 10000
            // ms) and fail only if nothing became ready; otherwise fail now.
            if (pickNetwork == null) {
                if (interstitialLoader.queue.hasTimedOutLoad()) {
                    if (!interstitialLoader.retryScheduled) {
                        interstitialLoader.retryScheduled = true;
                        AnalyticsHelper.Store.getInstance();
                        long j = AnalyticsHelper.getLong2("medinwati", 10000L);
                        UiThreads.postToMainDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (!interstitialLoader.destroyed && !interstitialLoader.queue.hasReadyInterstitial()) {
                                    interstitialLoader.failWithNoFill();
                                }
                            }
                        }, j);
                        return;
                    }
                    return;
                }
                interstitialLoader.failWithNoFill();
                return;
            }
            StringBuilder stringBuilder = new StringBuilder("Loading interstitial from waterfall for: ");
            stringBuilder.append(pickNetwork);
            AdUnitResolver.InterstitialAdapter interstitialAdapter = AdUnitResolver.getInterstitialAdapter(pickNetwork);
            if (interstitialAdapter == null) {
                // Records the missing adapter and loops to the next network; no candidate is
                // created.
                MediationEventCache.getInstance().updateEvent(interstitialLoader.adUnitId, pickNetwork.networkId, EventPayload.ADAPTER_NOT_FOUND);
            } else {
                final MediatedInterstitial mediatedInterstitial = new MediatedInterstitial(interstitialLoader.activity, interstitialAdapter, pickNetwork, new MediatedInterstitial.InterstitialListener() {
                    private boolean clicked;

                    @Override
                    public final void onLoaded() {
                        // Captured before the queue is updated, so the loader's listener is called
                        // only when no interstitial was ready before.
                        boolean hadReady = interstitialLoader.queue.hasReadyInterstitial();
                        InterstitialQueue loadedQueue = interstitialLoader.queue;
                        if (loadedQueue.shown) {
                            new IllegalStateException("Interstitial already shown");
                        } else {
                            MediatedInterstitial ready = null;
                            // Walks the list in start order. The first LOADED candidate becomes
                            // ready and every candidate after it is destroyed, whatever its state.
                            // Example: [A timed out, B loaded, C loading] leaves B ready, keeps A
                            // and destroys C.
                            for (MediatedInterstitial candidate : loadedQueue.interstitials) {
                                if (ready != null) {
                                    candidate.destroy();
                                    continue;
                                }
                                if (candidate.state == InterstitialState.LOADED) {
                                    ready = candidate;
                                }
                            }
                            loadedQueue.readyInterstitial = ready;
                        }
                        MediationEventCache.getInstance().markLoaded(interstitialLoader.adUnitId, pickNetwork.networkId);
                        if (!hadReady) {
                            interstitialLoader.listener.onAdClicked();
                        }
                    }

                    @Override
                    public final void onLoadFailed(EventPayload eventPayload) {
                        // After any NO_FILL, every later candidate gets server params built with
                        // false.
                        if (eventPayload == EventPayload.NO_FILL) {
                            interstitialLoader.retryOnNoFill = false;
                        }
                        MediationEventCache.getInstance().updateEvent(interstitialLoader.adUnitId, pickNetwork.networkId, eventPayload);
                        InterstitialLoader.loadNext(interstitialLoader);
                    }

                    @Override
                    public final void onOpened() {
                        MediationEventCache.getInstance().markShown(interstitialLoader.adUnitId, pickNetwork.networkId);
                        interstitialLoader.listener.onAdLoaded();
                    }

                    // An open failure ends the whole loader, not just this candidate.
                    @Override
                    public final void onOpenFailed(EventPayload eventPayload) {
                        MediationEventCache.getInstance().finishEvent(interstitialLoader.adUnitId, pickNetwork.networkId, eventPayload);
                        interstitialLoader.destroy();
                    }

                    @Override
                    public final void onShowTimeout() {
                        MediationEventCache.getInstance().markTimeout(interstitialLoader.adUnitId, pickNetwork.networkId);
                    }

                    @Override
                    public final void onClosed() {
                        MediationEventCache.getInstance().markFinished(interstitialLoader.adUnitId);
                        interstitialLoader.destroy();
                        // Tells the listener whether a click happened while the ad was showing.
                        interstitialLoader.listener.onAdVisibilityChanged(this.clicked);
                    }

                    @Override
                    public final void onClicked() {
                        this.clicked = true;
                        MediationEventCache.getInstance().updateDuration(interstitialLoader.adUnitId);
                        interstitialLoader.listener.onAdDismissed();
                    }
                });
                // The candidate is queued before its load starts, so loadNext and onLoaded can see
                // it.
                InterstitialQueue addQueue = interstitialLoader.queue;
                if (addQueue.shown) {
                    new IllegalStateException("Interstitial already shown");
                } else {
                    addQueue.interstitials.add(mediatedInterstitial);
                }
                boolean z = interstitialLoader.retryOnNoFill;
                // A new candidate's state is null, so this branch runs for it. Moving to LOADING
                // before load lets synchronous adapter callbacks pass checkState.
                if (mediatedInterstitial.state == null) {
                    mediatedInterstitial.state = InterstitialState.LOADING;
                    StringBuilder stringBuilder2 = new StringBuilder("Requesting mediated interstitial from ");
                    stringBuilder2.append(mediatedInterstitial.config.getName());
                    Log.println(3, "AppBrain", stringBuilder2.toString());
                    String serverParams = AdUnitResolver.getServerParams(mediatedInterstitial.config, z);
                    // Once the load starts, the timeout moves a still-loading candidate to
                    // LOADING_TIMEOUT and reports TIMEOUT, which tries the next network. The
                    // adapter is kept, and a late load is still accepted.
                    if (mediatedInterstitial.adapter.load(mediatedInterstitial.context, serverParams, mediatedInterstitial)) {
                        UiThreads.postToMainDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (mediatedInterstitial.state == InterstitialState.LOADING) {
                                    mediatedInterstitial.state = InterstitialState.LOADING_TIMEOUT;
                                    StringBuilder stringBuilder = new StringBuilder("Timeout loading mediated interstitial from ");
                                    stringBuilder.append(mediatedInterstitial.config.getName());
                                    Log.println(3, "AppBrain", stringBuilder.toString());
                                    mediatedInterstitial.listener.onLoadFailed(EventPayload.TIMEOUT);
                                }
                            }
                        }, mediatedInterstitial.loadTimeoutMs);
                    } else {
                        // A refused load goes through the adapter failure callback, which destroys
                        // the candidate and continues the waterfall.
                        mediatedInterstitial.a(EventPayload.ERROR);
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * No config is fetched here; loading starts only when an InterstitialRequestTask runs for this
     * loader.
     */
    public static InterstitialLoader create(Activity activity, RequestProto requestProto, InterstitialListener interstitialListener) {
        return new InterstitialLoader(activity, requestProto, MediationEventCache.getInstance().createEntry(requestProto, AdUnitProto.AdFormat.INTERSTITIAL), interstitialListener);
    }

    /**
     * Runs on the main thread. Only the first call destroys every candidate, clears the queue and
     * the ready slot, and unregisters from the lifecycle.
     */
    public final void destroy() {
        UiThreads.runOnMain(new Runnable() {
            @Override
            public final void run() {
                if (!InterstitialLoader.this.destroyed) {
                    InterstitialLoader.this.destroyed = true;
                    InterstitialQueue interstitialQueue = InterstitialLoader.this.queue;
                    for (MediatedInterstitial destroy : interstitialQueue.interstitials) {
                        destroy.destroy();
                    }
                    interstitialQueue.interstitials.clear();
                    interstitialQueue.readyInterstitial = null;
                    LifecycleRegistry.unregister(InterstitialLoader.this.lifecycleToken);
                }
            }
        });
    }
}
