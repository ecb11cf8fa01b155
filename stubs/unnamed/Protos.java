package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Another name the AppBrain ad SDK's files use for AdMediationProto (SDK not served): it inherits
 * its message types (EventEnvelope, AdType …) and adds a tracked click under its older name
 * AppEvent, the app event types, the banner request, the stored list of interstitial events and
 * the ad server's answer as the banner cache reads it. No ad server sends or reads any here.
 */
public final class Protos extends AdMediationProto {
    private Protos() {
    }

    /** What happened to an ad's app (the older names of AdProtos.EventType). */
    public enum AppEventType {
        CLICK, CANCELED_CLICK, INSTALL, UNINSTALL, FINAL_CHECK, INVALID_URL, INTERNAL_LOG
    }

    /**
     * A tracked click (AdProtos.ClickRecord), as older versions also kept it: with the click's
     * details (bit 1 of bitField) and a status (bit 2). The default instance parses stored ones.
     */
    public static final class AppEvent extends AdProtos.ClickRecord implements MessageParser<AppEvent> {
        private static final AppEvent DEFAULT_INSTANCE = new AppEvent();

        public int bitField;
        public Details details;

        public static AppEvent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static AppEvent parseFrom(byte[] bytes) throws ParseException2 {
            return parse(bytes, AppEvent.class);
        }

        @Override
        public AppEvent parse(byte[] bytes) throws ParseException2 {
            return parseFrom(bytes);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        MessageBuilder newBuilderForType() {
            return new Builder();
        }

        public boolean hasStatus() {
            // Only AppEvent.Builder.setStatus sets bit 2, so a status set any other way leaves
            // this false.
            return (bitField & 2) == 2;
        }

        public Details getDetails() {
            // An unset field gives a new empty Details on each call, not a shared default instance
            // as protobuf getters return, so writes to it are lost.
            return details != null ? details : new Details();
        }

        /** The click's app, time, id and data. */
        public static final class Details implements Serializable {
            public String packageName;
            public long clickTime;
            public String clickId;
            public String clickData;
        }

        public static final class Builder extends AdProtos.ClickRecord.Builder {
            Builder() {
                super(new AppEvent());
            }

            @Override
            public Builder setStatus(int value) {
                super.setStatus(value);
                ((AppEvent) instance).bitField |= 2;
                return this;
            }

            /** The click's id: the record's offer. */
            public Builder setClickId(String value) {
                setOfferId(value);
                return this;
            }

            /** The click's data: the record's tracking data. */
            public Builder setClickData(String value) {
                setTrackingParam(value);
                return this;
            }
        }
    }

    /** A request for banner ads: their source, the ad id's number and the placement. */
    public static final class BannerRequest extends EventBuilderS {
        public AdType adType;
        public int requestId;
        public String placement;

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        MessageBuilder newBuilderForType() {
            return new Builder();
        }

        public static final class Builder extends EventBuilderSBuilder {
            Builder() {
                super(new BannerRequest());
            }

            public Builder setAdType(AdType value) {
                ((BannerRequest) instance).adType = value;
                return this;
            }

            public Builder setRequestId(int value) {
                ((BannerRequest) instance).requestId = value;
                return this;
            }

            public Builder setPlacement(String value) {
                ((BannerRequest) instance).placement = value;
                return this;
            }
        }
    }

    /** The interstitial events the ad server gave the app. */
    public static final class EventEnvelopeList extends MessageBase {
        public final List<EventEnvelope> events = new ArrayList<>();

        public static EventEnvelopeList parseFrom(byte[] bytes) throws ParseException {
            return parse(bytes, EventEnvelopeList.class);
        }
    }

    /**
     * The ad server's answer as the banner cache reads it: its ads as items named by their app,
     * with weights; valid when it has an ad. The default instance parses answers.
     */
    public static final class AdResponse extends AdProtos.AdResponse implements MessageParser<AdResponse> {
        private static final AdResponse DEFAULT_INSTANCE = new AdResponse();

        public static AdResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public AdResponse parse(byte[] bytes) throws ParseException2 {
            return parse(bytes, AdResponse.class);
        }

        public int getCount() {
            return getAdCount();
        }

        public String getItemName(int index) {
            return ads.get(index).packageName;
        }

        public int getWeight(int index) {
            return ads.get(index).weight;
        }

        public boolean isValid() {
            return hasHtml() || getAdCount() > 0;
        }
    }
}
