package com.appbrain.mediation;

/**
 * Stands in for the AppBrain ad SDK's adapter interface for a mediated network's interstitials
 * (SDK not served). No mediated network is bundled here, so nothing implements it.
 */
public interface AppBrainInterstitialAdapter {
    void onDestroy();

    /** What the network reports: a() loaded, a(reason) failed, b() opened, c() closed, d() clicked. */
    interface a {
        void a();

        void a(unnamed.EventPayload reason);

        void b();

        void c();

        void d();
    }
}
