package unnamed;

/**
 * Firmware catalogue of model mag-256 for the app graph's HelperRegistry.
 */
public final class Mag256ProfilesFactory implements Factory {
    private static final Mag256ProfilesFactory INSTANCE = new Mag256ProfilesFactory();

    public static Mag256ProfilesFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new StbModelProfiles("mag-256", Mag256GenericInfo.class);
    }
}
