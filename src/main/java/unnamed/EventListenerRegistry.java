/*
 * Shows at most one interstitial per event, following rules stored in Base64 under "actintevts".
 * showInterstitial walks the rules in order. For each rule whose type matches and that the
 * caller's EventCondition accepts, it builds options, throttles and a relative trigger from the
 * rule or from defaults, then asks a new InterstitialManager to preload and show. The first
 * success ends the loop and starts a 2-second pause. Calls are synchronized on the single instance
 * that holds lastShownMillis.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import java.util.List;

public class EventListenerRegistry {

    public static interface EventCondition {
        public boolean accept(Protos.EventEnvelope v);
    }

    static final class InstanceHolder {

        /**
         * The holder class delays creation until the first getInstance, and class initialization
         * makes that creation happen once.
         */
        private static final EventListenerRegistry INSTANCE = new EventListenerRegistry();
    }

    private static final String TAG = "tp";

    /**
     * Long.MIN_VALUE, so the first call is never held back by the 2-second check.
     */
    private long lastShownMillis = 0x8000000000000000L;

    final synchronized void showInterstitial(Context context, Protos.EventEnvelope.EventType eventType, EventCondition condition) {
        // Within 2000 ms of the last shown interstitial, events are dropped.
        if (lastShownMillis > SystemClock.elapsedRealtime() - 2000L) {
            return;
        }
        List eventEnvelopeList = loadEvents();
        if (eventEnvelopeList == null) {
            return;
        }
        for (Protos.EventEnvelope eventEnvelope : (List<Protos.EventEnvelope>) eventEnvelopeList) {
            if (eventEnvelope.getType() != eventType) {
                continue;
            }
            if (!condition.accept(eventEnvelope)) {
                continue;
            }
            AdOptions config;
            config = new AdOptions();
            config.setTag(eventEnvelope.tag);
            Protos.EventEnvelope.ThrottleParams intlThrottle;
            Protos.EventEnvelope.ThrottleParams offerwallThrottle;
            double relativeTrigger;
            Protos.AdType adType;
            if (eventEnvelope.hasDisplayMode()) {
                // Display modes other than 1 and 2 keep the default style.
                if (eventEnvelope.displayMode == 1) {
                    config.style = AdOptions.Style.FULLSCREEN;
                } else if (eventEnvelope.displayMode == 2) {
                    config.style = AdOptions.Style.DIALOG;
                }
            }
            // Bit 2 of bitField marks a rule-specific interstitial throttle. Without it, the
            // shared default throttle is used.
            boolean hasIntlThrottle = (eventEnvelope.bitField & 2) == 2;
            if (hasIntlThrottle) {
                intlThrottle = eventEnvelope.getInterstitialThrottle();
            } else {
                InterstitialThrottle.Instance.getInstance();
                intlThrottle = InterstitialThrottle.getIntlThrottle();
            }
            // Without bit 4, a default offerwall throttle is built.
            if ((eventEnvelope.bitField & 4) != 4) {
                InterstitialThrottle.Instance.getInstance();
                offerwallThrottle = InterstitialThrottle.createThrottle("offerwall", 86400, "intshsam");
            } else {
                offerwallThrottle = eventEnvelope.getOfferwallThrottle();
            }
            if (eventEnvelope.hasRelativeTrigger()) {
                relativeTrigger = eventEnvelope.relativeTrigger;
            } else {
                relativeTrigger = ContextUtils.defaultRelativeTrigger();
            }
            adType = null;
            // Only USER_COMEBACK and ACTIVITY_STARTED get an ad type; any other type leaves adType
            // null.
            switch (eventEnvelope.getType()) {
            case USER_COMEBACK:
                adType = Protos.AdType.USER_COMEBACK_INTERSTITIAL_EVENT;
                break;
            case ACTIVITY_STARTED:
                adType = Protos.AdType.ACTIVITY_STARTED_INTERSTITIAL_EVENT;
                break;
            default:
                break;
            }
            if (adType == null) {
                new IllegalStateException("Missing OfferWallSource for InterstitialEventType " + eventEnvelope.getType());
            }
            InterstitialManager interstitialmanager = new InterstitialManager(new InterstitialConfig(config), intlThrottle, null, null, false);
            interstitialmanager.preloadForActivity(context);
            boolean shown = interstitialmanager.showInterstitial(context, offerwallThrottle, relativeTrigger, adType);
            // Only a successful show resets the pause, so failed attempts let the next event try
            // at once.
            if (shown) {
                lastShownMillis = SystemClock.elapsedRealtime();
            }
            if (shown) {
                break;
            }
        }
    }

    final void handleEvent(Context context, Protos.EventEnvelope.EventType eventType, EventCondition condition) {
        showInterstitial(context, eventType, condition);
    }

    private static List loadEvents() {
        AnalyticsHelper.Instance.getInstance();
        // With no stored rules, nothing is shown.
        String s = AnalyticsHelper.getString("actintevts", null);
        if (s == null) {
            return null;
        }
        Protos.EventEnvelopeList eventList;
        try {
            // Flag 8 is Base64.URL_SAFE. A decode or parse failure returns null, which is handled
            // like missing rules.
            eventList = Protos.EventEnvelopeList.parseFrom(Base64.decode(s, 8));
        } catch (ParseException | IllegalArgumentException e) {
            return null;
        }
        return eventList.events;
    }


    private EventListenerRegistry() {

    }

    public static EventListenerRegistry getInstance()
    {
        return InstanceHolder.INSTANCE;
    }
}
