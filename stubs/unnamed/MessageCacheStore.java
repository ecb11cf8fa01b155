package unnamed;

import java.io.IOException;

/**
 * Stands in for the AppBrain ad SDK's request store base (SDK not served): a request (its
 * envelope from createCacheEntry) is posted to the store's server with the SDK's HttpRetryClient
 * and the reply's bytes come back. The SDK's HTTP client reaches no network here, so every
 * request fails: sendRequest throws, readBytes gives null.
 */
abstract class MessageCacheStore {
    private final HostProvider server;
    private final HttpRetryClient client;

    MessageCacheStore(HostProvider server) {
        this.server = server;
        this.client = new HttpRetryClient(server);
    }

    /** The envelope of the request {@code key} for the action {@code name}. */
    protected abstract EnvelopeProto.CacheEntryErrorType.CacheEntryResult createCacheEntry(CacheKey key, String name);

    /** The reply's bytes (null for an empty reply); an IOException when the request fails. */
    final byte[] sendRequest(CacheKey key, String name) throws IOException {
        byte[] body = createCacheEntry(key, name).build().toByteArray();
        return client.post(server.pathPrefix + name, body);
    }

    /** The reply's bytes, or null when the request fails. */
    final byte[] readBytes(CacheKey key, String name) {
        try {
            return sendRequest(key, name);
        } catch (IOException e) {
            return null;
        }
    }
}
