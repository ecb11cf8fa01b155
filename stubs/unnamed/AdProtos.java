package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the AppBrain ad SDK's ad messages (SDK not served): an ad unit with its format,
 * the install-tracking messages (a tracked click, an app event for the ad server), the ad
 * server's answer with its ads, and the three requests that carry the client's data
 * (EventBuilderU: AdMediationProto.AdRequest, EventBuilderS: Protos.BannerRequest, EventBuilderN:
 * AppEvent). No ad server sends or reads any here. AdMediationProto and Protos
 * are other names of this class (they inherit its message types).
 */
public class AdProtos {
    AdProtos() {
    }

    /** An ad unit: the format number of an AdFormat. */
    public static final class AdUnitProto extends MessageBase {
        public int adFormat;

        public enum AdFormat {
            BANNER, INTERSTITIAL;

            /** The format with this number, or null. */
            public static AdFormat forNumber(int number) {
                return number >= 0 && number < values().length ? values()[number] : null;
            }
        }
    }

    /** What happened to an ad's app (the ad server's event types). */
    public enum EventType {
        CLICK, CANCELED_CLICK, INSTALL, UNINSTALL, FINAL_CHECK, INVALID_URL, INTERNAL_LOG
    }

    /** A request that carries the client's data (the offer wall's AdRequest). */
    public static class EventBuilderU extends MessageBase {
        public ClientProtos.MessageDataBuilder data;

        public static class EventBuilderUBuilder extends MessageBuilder {
            EventBuilderUBuilder(EventBuilderU request) {
                super(request);
            }

            public EventBuilderUBuilder setData(ClientProtos.MessageDataBuilder data) {
                ((EventBuilderU) instance).data = data;
                return this;
            }
        }
    }

    /** A request that carries the client's data (Protos.BannerRequest). */
    public static class EventBuilderS extends MessageBase {
        public ClientProtos.MessageDataBuilder data;

        public static class EventBuilderSBuilder extends MessageBuilder {
            EventBuilderSBuilder(EventBuilderS request) {
                super(request);
            }

            public EventBuilderSBuilder setData(ClientProtos.MessageDataBuilder data) {
                ((EventBuilderS) instance).data = data;
                return this;
            }
        }
    }

    /** A request that carries the client's data (AdProtos.AppEvent). */
    public static class EventBuilderN extends MessageBase {
        public ClientProtos.MessageDataBuilder data;

        public static class EventBuilderNBuilder extends MessageBuilder {
            EventBuilderNBuilder(EventBuilderN request) {
                super(request);
            }

            public EventBuilderNBuilder setData(ClientProtos.MessageDataBuilder data) {
                ((EventBuilderN) instance).data = data;
                return this;
            }
        }
    }

    /** An app event as the ad server receives it. */
    public static final class AppEvent extends EventBuilderN {
        public String packageName;
        public EventType eventType;
        public long elapsedRealtime;
        public long timestamp;
        public String offerId;
        public String trackingParam;
        public boolean installed;

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        MessageBuilder newBuilderForType() {
            return new Builder();
        }

        public static MessageParser<AppEvent> parser() {
            return bytes -> parse(bytes, AppEvent.class);
        }

        public static final class Builder extends EventBuilderNBuilder {
            Builder() {
                super(new AppEvent());
            }

            private AppEvent event() {
                return (AppEvent) instance;
            }

            public Builder setPackageName(String value) {
                event().packageName = value;
                return this;
            }

            public Builder setEventType(EventType value) {
                event().eventType = value;
                return this;
            }

            public Builder setElapsedRealtime(long value) {
                event().elapsedRealtime = value;
                return this;
            }

            public Builder setTimestamp(long value) {
                event().timestamp = value;
                return this;
            }

            public Builder setOfferId(String value) {
                event().offerId = value;
                return this;
            }

            public Builder setTrackingParam(String value) {
                event().trackingParam = value;
                return this;
            }

            public Builder setInstalled() {
                event().installed = true;
                return this;
            }
        }
    }

    /** A tracked click on an app's ad: its time, status (0 clicked, 1 installed, 2 uninstalled), offer and tracking data. */
    public static class ClickRecord extends MessageBase {
        public int status;
        public long clickTime;
        public String offerId;
        public String trackingParam;

        public static Builder newBuilder() {
            return new Builder(new ClickRecord());
        }

        @Override
        MessageBuilder newBuilderForType() {
            return new Builder(new ClickRecord());
        }

        public static class Builder extends MessageBuilder {
            Builder(ClickRecord record) {
                super(record);
            }

            private ClickRecord record() {
                return (ClickRecord) instance;
            }

            public Builder setStatus(int value) {
                record().status = value;
                return this;
            }

            public Builder setClickTime(long value) {
                record().clickTime = value;
                return this;
            }

            public Builder setOfferId(String value) {
                record().offerId = value;
                return this;
            }

            public Builder setTrackingParam(String value) {
                record().trackingParam = value;
                return this;
            }
        }
    }

    /** The ad server's answer: an HTML ad, or ads to lay out, and the address a click goes to. */
    public static class AdResponse extends MessageBase {
        public String html;
        public String clickUrl;
        public final List<Ad> ads = new ArrayList<>();

        public boolean hasHtml() {
            return html != null;
        }

        public int getAdCount() {
            return ads.size();
        }

        /** One ad: its texts, image, app and offer. */
        public static final class Ad implements java.io.Serializable {
            public String title;
            public String description;
            public String buttonText;
            public String imageUrl;
            public String clickUrl;
            public String packageName;
            public String storeTarget;
            public boolean showIntent;
            public String offerId;
            public int adType;
            public int weight;
        }
    }
}
