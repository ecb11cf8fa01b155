package unnamed;

/**
 * Firmware catalogue of model mag-260 for the app graph's HelperRegistry.
 */
public final class Mag260ProfilesFactory implements Factory {
    private static final Mag260ProfilesFactory INSTANCE = new Mag260ProfilesFactory();

    public static Mag260ProfilesFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new StbModelProfiles("mag-260", Mag260GenericInfo.class);
    }
}
