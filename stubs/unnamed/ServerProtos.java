package unnamed;

/**
 * Another name the AppBrain ad SDK's files use for ProfileProto (SDK not served): it inherits its
 * message types.
 */
final class ServerProtos extends ProfileProto {
    private ServerProtos() {
    }
}
