package unnamed;

/**
 * Firmware catalogue of model mag-351 for the app graph's HelperRegistry.
 */
public final class Mag351ProfilesFactory implements Factory {
    private static final Mag351ProfilesFactory INSTANCE = new Mag351ProfilesFactory();

    public static Mag351ProfilesFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new StbModelProfiles("mag-351", Mag351GenericInfo.class);
    }
}
