/*
 * Runs a banner ad through a mediation waterfall. create registers an event entry and fetches the
 * config; a non-empty config prepares the waterfall and starts loadBanner. loadBanner tries one
 * network at a time and tracks each attempt as a PendingBanner whose int state moves from loading
 * to timed out, loaded or cancelled. Every network failure goes through reportFailure, which
 * records it and calls loadBanner again. The first banner to load cancels the rest, is handed to
 * the listener and schedules a refresh request; an exhausted waterfall ends in
 * onBannerLoaded(null).
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.appbrain.mediation.AppBrainBannerAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdProtos.AdUnitProto;
import unnamed.MediationProtos.AdNetworkProto;
import unnamed.MediationProtos.WaterfallConfigProto;

public class BannerMediator {
    public interface BannerListener {
        void onRefreshRequested();

        void onBannerLoaded(View banner);

        void onBannerFailed();

        void onBannerClicked();
    }

    static final String TAG = "vp";

    /**
     * Delay between a successful load and the refresh request, read under "medbarefti" with a
     * default of 60000 ms (60 s).
     */
    final long refreshIntervalMs;
    /**
     * Filled by prepare in the config callback and consumed by pickNetwork; a null pick means no
     * network is left to try.
     */
    final AdNetworkWaterfall waterfall;
    final RequestProto adSpace;
    public final String adUnitId;
    final BannerListener listener;
    final Runnable refreshRunnable;
    private final Context context;
    /**
     * Every attempt started since the last cancelPending, in start order, with states from
     * BannerState.
     */
    private final List<PendingBanner> pending;
    /**
     * How long an attempt may stay LOADING before it is marked TIMED_OUT and the next network is
     * tried; default 5000 ms.
     */
    private final long loadTimeoutMs;
    /**
     * Checked by the refresh runnable, the config callback and the delayed no-fill check, so
     * callbacks after destruction do nothing.
     */
    public boolean destroyed;
    /**
     * Keeps the delayed no-fill check to a single post; it is never reset here.
     */
    private boolean retryScheduled;
    /**
     * Passed to getServerParams; it starts true and becomes false for good once any adapter
     * reports NO_FILL.
     */
    boolean firstPick;

    /**
     * The adapter whose banner loaded; while it is non-null, loadBanner starts nothing new.
     */
    public AdUnitResolver.BannerAdapter banner;

    /**
     * Both timeouts are read once here, so later settings changes do not affect this instance.
     */
    private BannerMediator(Context context, RequestProto requestProto, String str, BannerListener bannerListener) {
        this.waterfall = new AdNetworkWaterfall();
        this.pending = new ArrayList<>();
        this.firstPick = true;
        // Only tells the listener that a refresh is due; it does not load anything itself.
        this.refreshRunnable = new Runnable() {
            @Override
            public final void run() {
                if (!BannerMediator.this.destroyed) {
                    String str = BannerMediator.TAG;
                    BannerMediator.this.listener.onRefreshRequested();
                }
            }
        };
        this.context = context;
        this.adSpace = requestProto;
        this.adUnitId = str;
        this.listener = bannerListener;
        AnalyticsHelper.Store.getInstance();
        this.loadTimeoutMs = AnalyticsHelper.getLong2("medbaloti", 5000L);
        AnalyticsHelper.Store.getInstance();
        this.refreshIntervalMs = AnalyticsHelper.getLong2("medbarefti", 60000L);
    }

    /**
     * The mediator is returned before loading begins, but fetchConfig can answer synchronously
     * (cached config or no ad unit), so onBannerFailed or loadBanner may already have run before
     * create returns.
     */
    public static BannerMediator create(Context context, RequestProto requestProto, BannerListener bannerListener) {
        String str = MediationEventCache.getInstance().createEntry(requestProto, AdUnitProto.AdFormat.BANNER);
        final BannerMediator bannerMediator = new BannerMediator(context, requestProto, str, bannerListener);
        MediationConfigCache.getInstance().fetchConfig(bannerMediator.adSpace, AdUnitProto.AdFormat.BANNER, new ResultCallback2() {
            @Override
            public final void onResult(Object result) {
                WaterfallConfigProto waterfallConfigProto = (WaterfallConfigProto) result;
                if (!bannerMediator.destroyed) {
                    // A missing or empty config is reported as onBannerFailed, unlike an exhausted
                    // waterfall, which goes through notifyNoFill.
                    if (waterfallConfigProto == null || waterfallConfigProto.getNetworkCount() == 0) {
                        String tag = BannerMediator.TAG;
                        StringBuilder stringBuilder = new StringBuilder("No mediation config response: ");
                        stringBuilder.append(bannerMediator.adSpace);
                        stringBuilder.append(", ");
                        stringBuilder.append(waterfallConfigProto);
                        bannerMediator.listener.onBannerFailed();
                        return;
                    }
                    // The config id is stored in the event entry before any network is tried.
                    MediationEventCache.getInstance().setEventData(bannerMediator.adUnitId, waterfallConfigProto.id);
                    bannerMediator.waterfall.prepare(waterfallConfigProto);
                    bannerMediator.loadBanner();
                }
            }
        });
        return bannerMediator;
    }

    /**
     * Destroys attempts that are still loading or timed out. A LOADED attempt is removed from the
     * list without being destroyed, because its adapter lives on in banner.
     */
    public final void cancelPending() {
        for (PendingBanner pendingBanner : this.pending) {
            if (pendingBanner.state == 1 || pendingBanner.state == 2) {
                StringBuilder stringBuilder = new StringBuilder("Cancelling loading banner: ");
                stringBuilder.append(pendingBanner.adapter);
                pendingBanner.adapter.destroy();
                pendingBanner.state = 4;
            }
        }
        this.pending.clear();
    }

    /**
     * Only clears pending attempts; it leaves banner and any already posted refresh untouched.
     */
    public final void cancel() {
        cancelPending();
    }

    /**
     * Starts at most one new attempt per call. A loaded banner or an attempt in LOADING blocks it,
     * but a TIMED_OUT attempt does not, so the next network can load while the timed-out one may
     * still finish.
     */
    final void loadBanner() {
        if (this.banner != null) {
            StringBuilder stringBuilder = new StringBuilder("Loaded banner found, not loading new one: ");
            stringBuilder.append(this.banner);
        } else {
            for (PendingBanner pendingBanner : this.pending) {
                if (pendingBanner.state == 1) {
                    StringBuilder stringBuilder2 = new StringBuilder("Loading banner found, not loading new one: ");
                    stringBuilder2.append(pendingBanner.adapter);
                    return;
                }
            }
            final AdNetworkProto pickNetwork = this.waterfall.pickNetwork();
            if (pickNetwork == null) {
                // Exhausted, but a timed-out attempt might still succeed: wait "medbawati"
                // (default 5000 ms) and report no-fill only if no banner arrived in the meantime.
                if (hasTimedOutBanner()) {
                    // wait for banners that are still loading after their timeout
                    if (!this.retryScheduled) {
                        this.retryScheduled = true;
                        AnalyticsHelper.Store.getInstance();
                        long j = AnalyticsHelper.getLong2("medbawati", 5000L);
                        UiThreads.postToMainDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (!BannerMediator.this.destroyed && BannerMediator.this.banner == null) {
                                    BannerMediator.this.notifyNoFill();
                                }
                            }
                        }, j);
                        return;
                    }
                } else {
                    // Nothing left can still deliver a banner, so no-fill is reported at once.
                    notifyNoFill();
                }
            } else {
                Log.println(3, "AppBrain", new StringBuilder("Loading mediated banner from ").append(pickNetwork.getName()).toString());
                // A network without an adapter counts as a failure, and reportFailure moves
                // straight on to the next one.
                final AdUnitResolver.BannerAdapter bannerAdapter = AdUnitResolver.getBannerAdapter(pickNetwork);
                if (bannerAdapter == null) {
                    reportFailure(pickNetwork, EventPayload.ADAPTER_NOT_FOUND);
                    return;
                }
                String serverParams = AdUnitResolver.getServerParams(pickNetwork, this.firstPick);
                StringBuilder stringBuilder3 = new StringBuilder("Loading banner, first pick: ");
                stringBuilder3.append(this.firstPick);
                stringBuilder3.append(", server params: ");
                stringBuilder3.append(serverParams);
                final PendingBanner pendingBanner2 = new PendingBanner(bannerAdapter);
                // The attempt is added before load runs, so a callback fired synchronously from
                // load already finds it in LOADING.
                this.pending.add(pendingBanner2);
                // Each callback checks this attempt's own state, so callbacks that arrive after it
                // was cancelled or destroyed are ignored.
                AppBrainBannerAdapter.a adapterListener = new AppBrainBannerAdapter.a() {
                    @Override
                    public final void a(EventPayload eventPayload) {
                        UiThreads.assertUiThread();
                        // A timed-out attempt that later fails is recorded again with the new
                        // payload, and loadBanner runs once more.
                        if (pendingBanner2.state == 1 || pendingBanner2.state == 2) {
                            bannerAdapter.destroy();
                            pendingBanner2.state = 4;
                            if (eventPayload == EventPayload.NO_FILL) {
                                BannerMediator.this.firstPick = false;
                            }
                            BannerMediator.this.reportFailure(pickNetwork, eventPayload);
                        }
                    }

                    @Override
                    public final void a() {
                        UiThreads.assertUiThread();
                        if (pendingBanner2.state == 1 || pendingBanner2.state == 2) {
                            Log.println(3, "AppBrain", new StringBuilder("Successfully loaded mediated banner from ").append(pickNetwork.getName()).toString());
                            // Marking this attempt LOADED before cancelPending keeps its adapter
                            // alive; every other attempt is destroyed.
                            pendingBanner2.state = 3;
                            BannerMediator.this.cancelPending();
                            MediationEventCache instance = MediationEventCache.getInstance();
                            instance.markLoaded(BannerMediator.this.adUnitId, pickNetwork.networkId);
                            instance.markReady(BannerMediator.this.adUnitId);
                            instance.markShown(BannerMediator.this.adUnitId, pickNetwork.networkId);
                            BannerMediator.this.banner = pendingBanner2.adapter;
                            BannerMediator.this.listener.onBannerLoaded(BannerMediator.this.banner.adapter.getView());
                            String tag = BannerMediator.TAG;
                            StringBuilder stringBuilder = new StringBuilder("Scheduling refresh in ");
                            stringBuilder.append(((double) BannerMediator.this.refreshIntervalMs) / 1000.0d);
                            stringBuilder.append(" secs.");
                            UiThreads.postToMainDelayed(BannerMediator.this.refreshRunnable, BannerMediator.this.refreshIntervalMs);
                        }
                    }

                    @Override
                    public final void b() {
                        UiThreads.assertUiThread();
                        // Clicks count only for the attempt that actually loaded.
                        if (pendingBanner2.state == 3) {
                            Log.println(3, "AppBrain", new StringBuilder("Mediated banner from ").append(pickNetwork.getName()).append(" clicked").toString());
                            MediationEventCache.getInstance().updateDuration(BannerMediator.this.adUnitId);
                            BannerMediator.this.listener.onBannerClicked();
                        }
                    }
                };
                // If load starts the request, a timeout is armed. An attempt still LOADING when it
                // fires becomes TIMED_OUT, but its adapter is kept. Example with 5000 ms: A is
                // still loading at 5 s, so TIMEOUT is reported and B starts; if A loads at 6 s, A
                // wins and B is cancelled.
                if (bannerAdapter.load(this.context, serverParams, adapterListener)) {
                    UiThreads.postToMainDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            if (pendingBanner2.state == 1) {
                                pendingBanner2.state = 2;
                                BannerMediator.this.reportFailure(pickNetwork, EventPayload.TIMEOUT);
                            }
                        }
                    }, this.loadTimeoutMs);
                } else {
                    // A refused load is destroyed at once and reported as ERROR.
                    pendingBanner2.adapter.destroy();
                    pendingBanner2.state = 4;
                    reportFailure(pickNetwork, EventPayload.ERROR);
                }
            }
        }
    }

    /**
     * A TIMED_OUT attempt has not been destroyed and may still deliver late.
     */
    private boolean hasTimedOutBanner() {
        for (PendingBanner pendingBanner : this.pending) {
            if (pendingBanner.state == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * No-fill is signalled as a loaded callback with a null view, after the event entry is marked
     * completed.
     */
    final void notifyNoFill() {
        MediationEventCache.getInstance().markCompleted(this.adUnitId);
        this.listener.onBannerLoaded(null);
    }

    /**
     * Records the failure for this network and immediately tries the next. Failures that happen
     * synchronously inside loadBanner nest further loadBanner calls.
     */
    final void reportFailure(AdNetworkProto adNetworkProto, EventPayload eventPayload) {
        StringBuilder stringBuilder = new StringBuilder("Failed to load mediated banner from ");
        stringBuilder.append(adNetworkProto.getName());
        stringBuilder.append(": ");
        stringBuilder.append(eventPayload);
        Log.println(3, "AppBrain", stringBuilder.toString());
        MediationEventCache.getInstance().updateEvent(this.adUnitId, adNetworkProto.networkId, eventPayload);
        loadBanner();
    }

    /**
     * One load attempt; it starts in LOADING and holds the adapter to destroy it or to promote it
     * to banner.
     */
    static final class PendingBanner {
        int state = BannerState.LOADING;
        final AdUnitResolver.BannerAdapter adapter;

        private PendingBanner(AdUnitResolver.BannerAdapter adapter) {
            this.adapter = adapter;
        }
    }

    /** Load states of a pending banner. */
    static final class BannerState {
        public static final int LOADING = 1;
        /**
         * A timed-out attempt is still alive; its callbacks are accepted and it can still become
         * the banner.
         */
        public static final int TIMED_OUT = 2;
        public static final int LOADED = 3;
        /**
         * LOADED and CANCELLED attempts ignore any further load results.
         */
        public static final int CANCELLED = 4;
        private static final int[] VALUES = {LOADING, TIMED_OUT, LOADED, CANCELLED};

        protected BannerState() {
        }
    }
}
