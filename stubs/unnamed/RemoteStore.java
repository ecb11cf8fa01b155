package unnamed;

/**
 * Another name the AppBrain ad SDK's files use for MessageCacheStore (its request store; SDK not
 * served).
 */
abstract class RemoteStore extends MessageCacheStore {
    RemoteStore(HostProvider server) {
        super(server);
    }
}
