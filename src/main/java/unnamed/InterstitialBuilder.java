package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Creates interstitial ads. See {@link #show(android.content.Context)}.
 */
public final class InterstitialBuilder {
    /**
     * Creates an interstitial builder. Use the {@link #show(Context)} method to show the
     * interstitial.
     */
    public static InterstitialBuilder create() {
        return new InterstitialBuilder(new InterstitialSettings());
    }

    /**
     * Lazily creates the interstitial manager.
     */
    final ValueSupplier2 lazyManager = new LazyValue(new ValueSupplier2() {
        @Override
        public Object get() {
            InterstitialConfig intlConfig = new InterstitialConfig(settings);
            InterstitialListener listener = settings.listener;
            InterstitialThrottle.Instance.getInstance();
            return new InterstitialManager(intlConfig, InterstitialThrottle.getIntlThrottle(), listener, onDismissed,
                    mediationEnabled);
        }
    });
    final InterstitialSettings settings;
    volatile Runnable onDismissed;
    public volatile boolean mediationEnabled = true;

    private InterstitialBuilder(InterstitialSettings builderSettings) {
        this.settings = builderSettings;
    }

    /**
     * Asynchronously preloads an interstitial.
     */
    public final InterstitialBuilder preload(final Context context) {
        // The manager is created and preloading starts when the posted runnable runs, not during
        // this call.
        AppContextHolder.getInstance().post(new Runnable() {
            @Override
            public void run() {
                ((InterstitialManager) lazyManager.get()).preloadForActivity(context);
            }
        });
        return this;
    }

    /**
     * Shows the interstitial ad.
     *
     * @param context the {@link android.content.Context} from which the interstitial will be
     *        launched
     * @return whether the interstitial was shown
     */
    public final boolean show(Context context) {
        // If no preload has run yet, this creates the manager on the calling thread.
        return ((InterstitialManager) this.lazyManager.get()).showInterstitial(context, null, ContextUtils.defaults(), null);
    }

    public final InterstitialBuilder setTag(String tag) {
        settings.setTag(tag);
        return this;
    }

    /**
     * Sets the style of the interstitial.
     */
    public final InterstitialBuilder setStyle(InterstitialSettings.Style style) {
        settings.style = style;
        return this;
    }

    /**
     * Sets listener for interstitial ads.
     * 
     * @param listener to handle various events, see {@link InterstitialListener}
     */
    public final InterstitialBuilder setListener(InterstitialListener listener) {
        // A second call only logs an error. The new listener still replaces the old one.
        if (settings.listener != null) {
            Log.println(Log.ERROR, "AppBrain", "You should only call either setListener() or setFinishOnExit() once");
        }
        settings.listener = listener;
        return this;
    }

    /** Sets AdId; a non-interstitial adId is rejected and logged. */
    public final InterstitialBuilder setAdId(RequestProto adRequest) {
        // Null is accepted and clears the adId. A non-interstitial adId is only logged: the
        // exception is built for its message, never thrown, and the previous adId stays.
        if (adRequest != null && !adRequest.interstitial) {
            IllegalStateException exception = new IllegalStateException(
                    "Cannot set non-interstitial adId " + adRequest
                            + " on InterstitialBuilder. AdId was not set.");
            Log.println(Log.ERROR, "AppBrain", exception.getMessage());
            return this;
        }
        settings.adId = adRequest;
        return this;
    }
}
