package unnamed;

/**
 * Another name the AppBrain ad SDK's files use for MessageBase (SDK not served): its
 * MessageBuilder is MessageBase.MessageBuilder.
 */
abstract class BaseRequestProto extends MessageBase {
    private BaseRequestProto() {
    }
}
