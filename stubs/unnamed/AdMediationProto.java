package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the AppBrain ad SDK's ad messages (SDK not served): the events that may trigger an
 * interstitial (a user coming back, an activity starting) with their throttles, the ad sources,
 * the offer wall's request and a mediation ad response with its per-network entries. No ad server
 * sends or reads any here.
 * It inherits AdProtos' message types; Protos is another name of this class.
 */
public class AdMediationProto extends AdProtos {
    AdMediationProto() {
    }

    /** Where an ad is shown from, with its number. */
    public enum AdType {
        UNKNOWN_SOURCE(0), BANNER(1), DIRECT(2), SKIPPED_INTERSTITIAL(3), USER_COMEBACK_INTERSTITIAL_EVENT(4),
        ACTIVITY_STARTED_INTERSTITIAL_EVENT(5), NO_PLAY_STORE(6);

        public final int number;

        AdType(int number) {
            this.number = number;
        }

        /** The source with this number, or null. */
        public static AdType forNumber(int number) {
            for (AdType type : values()) {
                if (type.number == number) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * An event that may show an interstitial: its type and condition (an activity event or a time
     * window), the interstitial's tag, display mode (1 full screen, 2 dialog), throttles and
     * relative trigger. bitField marks what is set: 2 the interstitial throttle, 4 the offer
     * wall's, 8 the display mode, 16 the relative trigger.
     */
    public static final class EventEnvelope extends MessageBase {
        public EventType type;
        public String tag;
        public int displayMode;
        public int bitField;
        public double relativeTrigger;
        /** 1: payload is an ActivityEvent, 2: an EventWindow. */
        public int payloadCase;
        public Serializable payload;
        public ThrottleParams interstitialThrottle;
        public ThrottleParams offerwallThrottle;

        public enum EventType {
            USER_COMEBACK, ACTIVITY_STARTED
        }

        public EventType getType() {
            return type;
        }

        public boolean hasDisplayMode() {
            return (bitField & 8) == 8;
        }

        public boolean hasRelativeTrigger() {
            return (bitField & 16) == 16;
        }

        public ThrottleParams getInterstitialThrottle() {
            return interstitialThrottle;
        }

        public ThrottleParams getOfferwallThrottle() {
            return offerwallThrottle;
        }

        public ActivityEvent getActivityEvent() {
            return payloadCase == 1 ? (ActivityEvent) payload : ActivityEvent.DEFAULT_INSTANCE;
        }

        /** An activity started (or stopped): a pattern of its class name. */
        public static final class ActivityEvent implements Serializable {
            static final ActivityEvent DEFAULT_INSTANCE = new ActivityEvent();

            public boolean started;
            public String className = "";
        }

        /** The least time in the background (ms) before a comeback counts. */
        public static final class EventWindow implements Serializable {
            private static final EventWindow DEFAULT_INSTANCE = new EventWindow();

            public long threshold;

            public static EventWindow getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }
        }

        public static final class ThrottleParams implements Serializable {
            public final long interval;
            public final double sampleRate;

            ThrottleParams(long interval, double sampleRate) {
                this.interval = interval;
                this.sampleRate = sampleRate;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                private long interval;
                private double sampleRate;

                public Builder setInterval(long interval) {
                    this.interval = interval;
                    return this;
                }

                public Builder setSampleRate(double sampleRate) {
                    this.sampleRate = sampleRate;
                    return this;
                }

                public ThrottleParams build() {
                    return new ThrottleParams(interval, sampleRate);
                }
            }
        }
    }

    /** The offer wall's request: screen orientation, source, timing event, ad id and tag. */
    public static final class AdRequest extends EventBuilderU {
        public int orientation;
        public AdType source;
        public int timingEventType;
        public boolean bo;
        public String adId;
        public String tag;

        public static Builder newBuilder() {
            return new Builder(new AdRequest());
        }

        @Override
        MessageBuilder newBuilderForType() {
            return new Builder(new AdRequest());
        }

        public static final class Builder extends EventBuilderUBuilder {
            Builder(AdRequest request) {
                super(request);
            }

            private AdRequest request() {
                return (AdRequest) instance;
            }

            public Builder setOrientation(int value) {
                request().orientation = value;
                return this;
            }

            public Builder setSource(AdType value) {
                request().source = value;
                return this;
            }

            public Builder setTimingEventType(int value) {
                request().timingEventType = value;
                return this;
            }

            public Builder setBo(boolean value) {
                request().bo = value;
                return this;
            }

            public Builder setAdId(String value) {
                request().adId = value;
                return this;
            }

            public Builder setTag(String value) {
                request().tag = value;
                return this;
            }
        }
    }

    /** One mediation answer: per network its name, adapter, ad unit, app id, placement, extras and weight. */
    public static final class AdResponse {
        public final List<String> networkNames = new ArrayList<>();
        public final List<String> adapterNames = new ArrayList<>();
        public final List<String> adUnitIds = new ArrayList<>();
        public final List<String> appIds = new ArrayList<>();
        public final List<String> placements = new ArrayList<>();
        public final List<String> extras = new ArrayList<>();
        public final List<Integer> weights = new ArrayList<>();
        public final List<Config> configs = new ArrayList<>();
        public boolean testMode;
        public String responseId = "";

        public String getNetworkName(int index) {
            return networkNames.get(index);
        }

        public String getAdapterName(int index) {
            return adapterNames.get(index);
        }

        public String getAdUnitId(int index) {
            return adUnitIds.get(index);
        }

        public String getAppId(int index) {
            return appIds.get(index);
        }

        public String getPlacement(int index) {
            return placements.get(index);
        }

        public String getExtras(int index) {
            return extras.get(index);
        }

        public int getWeightCount() {
            return weights.size();
        }

        public int getWeight(int index) {
            return weights.get(index);
        }
    }

    /** A network's configuration data in an AdResponse. */
    public static final class Config {
        private static final Config DEFAULT_INSTANCE = new Config("");

        public final String data;

        public Config(String data) {
            this.data = data;
        }

        public static Config getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }
}
