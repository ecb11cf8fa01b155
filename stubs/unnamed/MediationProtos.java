package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the AppBrain ad SDK's mediation messages (SDK not served): a network's load
 * outcome, the waterfall config the mediation server gives for an ad unit (its networks with their
 * weights), the config request, the mediation events and the request that reports them. No
 * mediation server sends or reads any here. MediationProto is another name of this class.
 */
public class MediationProtos {
    MediationProtos() {
    }

    public enum LoadState {
        ADAPTER_NOT_FOUND, NO_FILL, ERROR, TIMEOUT, LOADED, SHOWN
    }

    /** A network of the waterfall: its name, id and weight. */
    public static final class AdNetworkProto implements Serializable {
        public String name;
        public AdContent networkId;
        public float weight;

        public String getName() {
            return name;
        }
    }

    /** The networks to try for an ad unit, how long the config is valid (s) and its id. */
    public static final class WaterfallConfigProto extends MessageBase {
        public final List<AdNetworkProto> networks = new ArrayList<>();
        public int validSeconds;
        public String id;

        /**
         * Reads only the Java serialization that toByteArray() writes, so protobuf wire bytes end
         * in ParseException2 here.
         */
        public static WaterfallConfigProto parseFrom(byte[] bytes) throws ParseException2 {
            return parse(bytes, WaterfallConfigProto.class);
        }

        public static WaterfallConfigProto parse(byte[] bytes) throws ParseException2 {
            return parseFrom(bytes);
        }

        public byte[] toBytes() {
            return toByteArray();
        }

        public int getNetworkCount() {
            return networks.size();
        }

        public AdNetworkProto getNetwork(int index) {
            return networks.get(index);
        }

        public float getWeight(int index) {
            return networks.get(index).weight;
        }

        public float getNetworkValue(int index) {
            return getWeight(index);
        }
    }

    /** The client's data in a mediation request. */
    public static final class ClientInfo extends MessageBase {
        public ClientProtos.MessageDataBuilder data;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends MessageBuilder {
            Builder() {
                super(new ClientInfo());
            }

            public Builder setData(ClientProtos.MessageDataBuilder data) {
                ((ClientInfo) instance).data = data;
                return this;
            }
        }
    }

    /** A request for a waterfall config, with the client's data. */
    public abstract static class ConfigRequest extends MessageBase {
        public ClientInfo clientInfo;

        public static class Builder extends MessageBuilder {
            Builder(ConfigRequest request) {
                super(request);
            }

            public Builder setClientInfo(ClientInfo.Builder clientInfo) {
                ((ConfigRequest) instance).clientInfo = (ClientInfo) clientInfo.build();
                return this;
            }
        }
    }

    /** The config request for an ad unit, naming the config the client still has. */
    public static final class MediationRequest extends ConfigRequest {
        public AdProtos.AdUnitProto adUnit;
        public String configId;

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        MessageBuilder newBuilderForType() {
            return new Builder();
        }

        public static final class Builder extends ConfigRequest.Builder {
            Builder() {
                super(new MediationRequest());
            }

            public Builder setAdUnit(AdProtos.AdUnitProto adUnit) {
                ((MediationRequest) instance).adUnit = adUnit;
                return this;
            }

            public Builder setConfigId(String configId) {
                ((MediationRequest) instance).configId = configId;
                return this;
            }
        }
    }

    /** A report to the mediation server's statistics, with the client's data. */
    public abstract static class StatsRequest extends MessageBase {
        public ClientInfo clientInfo;

        public static class Builder extends MessageBuilder {
            Builder(StatsRequest request) {
                super(request);
            }

            public Builder setClientInfo(ClientInfo.Builder clientInfo) {
                ((StatsRequest) instance).clientInfo = (ClientInfo) clientInfo.build();
                return this;
            }
        }
    }

    /** The statistics report of a batch of mediation events. */
    public static final class WaterfallProto extends StatsRequest {
        public final List<MediationEventProto> events = new ArrayList<>();

        public static WaterfallProtoBuilder newBuilder() {
            return new WaterfallProtoBuilder();
        }

        @Override
        MessageBuilder newBuilderForType() {
            return new WaterfallProtoBuilder();
        }

        public static final class WaterfallProtoBuilder extends StatsRequest.Builder {
            WaterfallProtoBuilder() {
                super(new WaterfallProto());
            }

            public WaterfallProtoBuilder addEvent(MediationEventProto event) {
                ((WaterfallProto) instance).events.add(event);
                return this;
            }
        }
    }

    /** How a network's ad was shown or failed, and the network. */
    public static final class ShowResultProto extends MessageBase {
        public AdContent ad;
        public LoadState state;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends MessageBuilder {
            Builder() {
                super(new ShowResultProto());
            }

            public Builder setAd(AdContent ad) {
                ((ShowResultProto) instance).ad = ad;
                return this;
            }

            public Builder setState(LoadState state) {
                ((ShowResultProto) instance).state = state;
                return this;
            }
        }
    }

    /**
     * One mediated ad's events: its ad unit, the config id, when it was created, how long until it
     * was ready and how long it was shown, and its last result.
     */
    public static final class MediationEventProto extends MessageBase {
        public AdProtos.AdUnitProto adUnit;
        public String data;
        public long createdAt;
        public int readyDelay;
        public int displayDuration;
        public int elapsedSeconds;
        public ShowResultProto result;

        public static MediationEventProtoBuilder newBuilder() {
            return new MediationEventProtoBuilder();
        }

        public static final class MediationEventProtoBuilder extends MessageBuilder {
            MediationEventProtoBuilder() {
                super(new MediationEventProto());
            }

            private MediationEventProto event() {
                return (MediationEventProto) instance;
            }

            /** A builder of the event in the first {@code length} bytes. */
            public MessageBuilder parse(byte[] bytes, int length) throws ParseException {
                instance = MessageBase.parse(java.util.Arrays.copyOf(bytes, length), MediationEventProto.class);
                return this;
            }

            public AdProtos.AdUnitProto getAdUnit() {
                return event().adUnit;
            }

            public MediationEventProtoBuilder setAdUnit(AdProtos.AdUnitProto adUnit) {
                event().adUnit = adUnit;
                return this;
            }

            public MediationEventProtoBuilder setData(String data) {
                event().data = data;
                return this;
            }

            public long getCreatedAt() {
                return event().createdAt;
            }

            public MediationEventProtoBuilder setCreatedAt(long createdAt) {
                event().createdAt = createdAt;
                return this;
            }

            public int getReadyDelay() {
                return event().readyDelay;
            }

            public MediationEventProtoBuilder setReadyDelay(int readyDelay) {
                event().readyDelay = readyDelay;
                return this;
            }

            public MediationEventProtoBuilder setDisplayDuration(int displayDuration) {
                event().displayDuration = displayDuration;
                return this;
            }

            public MediationEventProtoBuilder setElapsedSeconds(int elapsedSeconds) {
                event().elapsedSeconds = elapsedSeconds;
                return this;
            }

            public MediationEventProtoBuilder setResult(ShowResultProto.Builder result) {
                event().result = (ShowResultProto) result.build();
                return this;
            }
        }
    }
}
