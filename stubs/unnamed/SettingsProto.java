package unnamed;

/**
 * Another name the AppBrain ad SDK's files use for ClientProtos (SDK not served): its
 * MessageDataBuilder is the client's data SettingsProvider builds.
 */
final class SettingsProto extends ClientProtos {
    private SettingsProto() {
    }
}
