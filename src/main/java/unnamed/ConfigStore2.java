/*
 * Lazily created singleton cache for config messages. It reads cached bytes through the parent
 * store and builds new cache entries by handing the data builder to the event builder dispatcher.
 */
package unnamed;

public final class ConfigStore2
extends MessageCacheStore {
    private static ConfigStore2 instance;
    private final BuilderAdapter builderAdapter = new BuilderDispatcher();

    private ConfigStore2() {
        super(ExpiryPolicy.CONFIG);
    }

    /**
     * Synchronized so concurrent first calls cannot create two stores.
     */
    public static synchronized ConfigStore2 getInstance() {
        if (instance == null) {
            instance = new ConfigStore2();
        }
        return instance;
    }

    public final <T> T loadMessage(CacheKey key, String name, MessageParser<T> messageParser) throws ParseException2 {
        byte[] bytes = this.readBytes(key, name);
        // A null result means nothing is cached for this key and name, and it is passed back
        // unparsed.
        if (bytes == null) {
            return null;
        }
        return messageParser.parse(bytes);
    }

    /**
     * Every entry is built by BuilderDispatcher, so keys whose builder is not one of its three
     * types throw.
     */
    @Override
    protected final CacheEntryProto.CacheEntryBuilder.CacheEntryResult createCacheEntry(CacheKey key, String name) {
        return this.builderAdapter.buildEntry(key, name);
    }


}
