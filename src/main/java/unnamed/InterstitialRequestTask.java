/*
 * Starts an interstitial load by fetching the waterfall config for the loader's ad space. Unless
 * the loader was destroyed meanwhile, it reports NO_FILL for a missing or empty config, or else
 * stores the config id, prepares the waterfall and calls loadNext. The callback can run
 * synchronously inside run when the cache has a fresh entry or no ad unit resolves.
 */
package unnamed;

import unnamed.AdProtos.AdUnitProto;
import unnamed.MediationProtos.WaterfallConfigProto;

public final class InterstitialRequestTask implements Runnable {
    final InterstitialLoader loader;

    public InterstitialRequestTask(InterstitialLoader interstitialLoader) {
        this.loader = interstitialLoader;
    }

    @Override
    public final void run() {
        StringBuilder stringBuilder = new StringBuilder("Interstitial request for: ");
        stringBuilder.append(this.loader.adSpace);
        MediationConfigCache.getInstance().fetchConfig(this.loader.adSpace, AdUnitProto.AdFormat.INTERSTITIAL, new ResultCallback2() {
            @Override
            public final void onResult(Object result) {
                WaterfallConfigProto waterfallConfigProto = (WaterfallConfigProto) result;
                // A config that arrives after destroy is dropped without notifying anyone.
                if (!loader.destroyed) {
                    boolean z = waterfallConfigProto == null || waterfallConfigProto.getNetworkCount() == 0;
                    if (z) {
                        String tag = InterstitialLoader.TAG;
                        StringBuilder stringBuilder = new StringBuilder("No mediation config response: ");
                        stringBuilder.append(loader.adSpace);
                        stringBuilder.append(", ");
                        stringBuilder.append(waterfallConfigProto);
                        // With a null or empty config, the loader is destroyed before the
                        // listener hears of the no-fill.
                        loader.destroy();
                        loader.listener.onAdFailed(InterstitialListener.LoadError.NO_FILL);
                        return;
                    }
                    // The config id is recorded before the first network is tried.
                    MediationEventCache.getInstance().setEventData(loader.adUnitId, waterfallConfigProto.id);
                    loader.waterfall.prepare(waterfallConfigProto);
                    InterstitialLoader.loadNext(loader);
                }
            }
        });
    }
}
