/*
 * Singleton client for the mediation server: it posts ConfigRequest and StatsRequest protos to the
 * "conf" and "stat" endpoints through RemoteStore.sendRequest and parses replies as
 * WaterfallConfigProto. configListener is the hook that attaches a ClientInfo carrying the shared
 * data builder to either request type, and the same adapter builds cache entries.
 */
package unnamed;

public final class ProtoClient extends RemoteStore {

    private static ProtoClient instance;

    private final BuilderAdapter configListener = new BuilderAdapter() {
        @Override
        public final void configureRequest(MessageBase.MessageBuilder messageBuilder, MessageData.MessageDataBuilder dataBuilder) {
            // Only these two request types get ClientInfo; any other builder passes through
            // unchanged.
            if (messageBuilder instanceof MediationProto.ConfigRequest.Builder) {
                ((MediationProto.ConfigRequest.Builder) messageBuilder).setClientInfo(MediationProto.ClientInfo.newBuilder().setData(dataBuilder));
                return;
            }
            if (messageBuilder instanceof MediationProto.StatsRequest.Builder) {
                ((MediationProto.StatsRequest.Builder) messageBuilder).setClientInfo(
                        MediationProto.ClientInfo.newBuilder().setData(dataBuilder));
            }
        }
    };

    private ProtoClient() {
        // Every request from this client goes to the mediation server URL.
        super(ServerUrls.MEDIATION_SERVER);
    }

    @Override
    protected final CacheEntryProto.CacheEntryBuilder.CacheEntryResult createCacheEntry(CacheKey cacheKey, String message) {
        return configListener.buildRequest(cacheKey, message);
    }

    static ProtoClient create() {
        return getInstance();
    }

    /** Sends a batch of mediation events to the statistics. */
    final MediationProto.WaterfallConfigProto send(MediationProto.StatsRequest content) throws java.io.IOException, ParseException2 {
        return getStats(content);
    }

    /**
     * Synchronized lazy creation, so concurrent first calls still share one instance; create()
     * returns that same object.
     */
    public static synchronized ProtoClient getInstance() {
        if (instance == null) {
            instance = new ProtoClient();
        }
        return instance;
    }

    public final MediationProto.WaterfallConfigProto getConfig(MediationProto.ConfigRequest content) throws java.io.IOException, ParseException2 {
        byte[] response = sendRequest(content, "conf");
        // A null response yields null instead of a parsed message.
        if (response == null) {
            return null;
        }
        return MediationProto.WaterfallConfigProto.parseFrom(response);
    }

    public final MediationProto.WaterfallConfigProto getStats(MediationProto.StatsRequest content) throws java.io.IOException, ParseException2 {
        byte[] response = sendRequest(content, "stat");
        if (response == null) {
            return null;
        }
        // Stats replies are parsed into the same WaterfallConfigProto type as config replies.
        return MediationProto.WaterfallConfigProto.parseFrom(response);
    }
}
