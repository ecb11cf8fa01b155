package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the AppBrain ad SDK's ad messages (SDK not served): an interstitial throttle
 * (minimum interval and sample rate) and a mediation ad response with its per-network entries.
 * No ad server sends any here.
 */
public final class AdMediationProto {
    private AdMediationProto() {
    }

    public static final class EventEnvelope {
        private EventEnvelope() {
        }

        public static final class ThrottleParams {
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
