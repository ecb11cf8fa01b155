/*
 * Listener for an HTML banner. c opens an offer wall for the session's ad id and tag. Both c and a
 * then start the session, and startOnce makes sure adSession.start runs at most once however many
 * callbacks arrive.
 */
package unnamed;

import android.content.Context;

final class WebViewBanner$2 implements com.appbrain.a.c.a {

    final AdSession adSession;
    private boolean done;
    final Context context;

    @Override
    public final void c() {
        AdOptions config = new AdOptions();
        config.adId = adSession.adId;
        config.setTag(adSession.adTag);
        InterstitialConfig interstialConfig = new InterstitialConfig(config);

        // The offer wall is shown on the activity found from the banner's context, marked as a
        // BANNER ad type.
        ContextUtils.show(UiThreads.findActivity(context), new ContextUtils.OfferWallRequest(interstialConfig,
                Protos.AdType.BANNER));
        startOnce();
    }

    WebViewBanner$2(AdSession adSession1, Context context1) {
        adSession = adSession1;
        context = context1;
    }

    private void startOnce() {
        if (!done) {
            done = true;
            adSession.start();
        }
    }

    @Override
    public final void a() {
        startOnce();
    }

    @Override
    public final void b() {
        new IllegalStateException("HTML banner tried to call close()");
    }
}
