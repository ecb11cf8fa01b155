package unnamed;

/**
 * Stands in for the AppBrain ad SDK's builder of the client's data its requests carry (SDK not
 * served). No request reaches an ad server here, so the data is left empty.
 */
final class SettingsProvider {
    private static final SettingsProvider INSTANCE = new SettingsProvider();

    private SettingsProvider() {
    }

    static SettingsProvider getInstance() {
        return INSTANCE;
    }

    /** The client's data; forOfferwall is true for the offer wall's page address. */
    SettingsProto.MessageDataBuilder buildSettings(boolean forOfferwall) {
        return new SettingsProto.MessageDataBuilder();
    }
}
