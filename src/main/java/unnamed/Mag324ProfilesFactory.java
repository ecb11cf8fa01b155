package unnamed;

/**
 * Firmware catalogue of model mag-324 for the app graph's HelperRegistry.
 */
public final class Mag324ProfilesFactory implements Factory {
    private static final Mag324ProfilesFactory INSTANCE = new Mag324ProfilesFactory();

    public static Mag324ProfilesFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new StbModelProfiles("mag-324", Mag324GenericInfo.class);
    }
}
