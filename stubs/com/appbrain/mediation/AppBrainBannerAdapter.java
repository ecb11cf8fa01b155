package com.appbrain.mediation;

import android.view.View;

/**
 * Stands in for the AppBrain ad SDK's adapter interface for a mediated network's banners (SDK not
 * served). No mediated network is bundled here, so nothing implements it.
 */
public interface AppBrainBannerAdapter {
    View getView();

    void onPause();

    void onResume();

    /** What the network reports: a() loaded, a(reason) failed, b() clicked. */
    interface a {
        void a();

        void a(unnamed.EventPayload reason);

        void b();
    }
}
