package unnamed;

/**
 * Firmware catalogue of model mag-255w2 for the app graph's HelperRegistry.
 */
public final class Mag255W2ProfilesFactory implements Factory {
    private static final Mag255W2ProfilesFactory INSTANCE = new Mag255W2ProfilesFactory();

    public static Mag255W2ProfilesFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new StbModelProfiles("mag-255w2", Mag255W2GenericInfo.class);
    }
}
