package unnamed;

/**
 * Stands in for the AppBrain ad SDK's request messages as its stores (MessageCacheStore) take them
 * (SDK not served): every message (MessageBase) is one; toBuilder() gives the builder that the
 * store's BuilderAdapter adds the client's data to.
 */
public interface CacheKey {
    MessageBase.MessageBuilder toBuilder();
}
