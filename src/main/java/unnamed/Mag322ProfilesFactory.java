package unnamed;

/**
 * Firmware catalogue of model mag-322 for the app graph's HelperRegistry.
 */
public final class Mag322ProfilesFactory implements Factory {
    private static final Mag322ProfilesFactory INSTANCE = new Mag322ProfilesFactory();

    public static Mag322ProfilesFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new StbModelProfiles("mag-322", Mag322GenericInfo.class);
    }
}
