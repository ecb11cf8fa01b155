package unnamed;

/**
 * Firmware catalogue of model mag-270 for the app graph's HelperRegistry.
 */
public final class Mag270ProfilesFactory implements Factory {
    private static final Mag270ProfilesFactory INSTANCE = new Mag270ProfilesFactory();

    public static Mag270ProfilesFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new StbModelProfiles("mag-270", Mag270GenericInfo.class);
    }
}
