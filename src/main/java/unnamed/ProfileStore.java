/*
 * Lazily created singleton cache for profile data. It reads cached bytes for a request under the
 * fixed name "up" and parses them into profile data.
 */
package unnamed;

public final class ProfileStore
extends MessageCacheStore {
    private static ProfileStore instance;
    private final BuilderAdapter builderAdapter = new BuilderAdapter(){

        // The cast is unconditional, so any builder other than a profile request builder throws
        // ClassCastException.
        @Override
        public final void configureRequest(MessageBase.MessageBuilder messageBuilder, MessageData.MessageDataBuilder messageDataBuilder) {
            ((ProfileProto.ProfileRequest.ProfileRequestBuilder)messageBuilder).setData(messageDataBuilder);
        }
    };

    ProfileStore() {
        super(ExpiryPolicy.PROFILE);
    }

    /**
     * Synchronized so that concurrent first calls share one store.
     */
    public static synchronized ProfileStore getInstance() {
        if (instance == null) {
            instance = new ProfileStore();
        }
        return instance;
    }

    final ProfileProto.ProfileData loadProfile(ProfileProto.ProfileRequest request) throws ParseException2 {
        byte[] bytes = this.readBytes(request, "up");
        // A missing cache entry returns null, and only present bytes are parsed, which may throw
        // ParseException2.
        if (bytes == null) {
            return null;
        }
        return ProfileProto.ProfileData.parseFrom(bytes);
    }

    @Override
    protected final CacheEntryProto.CacheEntryBuilder.CacheEntryResult createCacheEntry(CacheKey key, String name) {
        return this.builderAdapter.buildEntry(key, name);
    }

}
