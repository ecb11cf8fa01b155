package unnamed;

/**
 * Another name the AppBrain ad SDK's files use for ClientProtos (SDK not served): its
 * MessageDataBuilder is the client's data the requests carry.
 */
final class MessageData extends ClientProtos {
    private MessageData() {
    }
}
