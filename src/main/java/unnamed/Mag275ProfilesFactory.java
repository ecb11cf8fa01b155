package unnamed;

/**
 * Firmware catalogue of model mag-275 for the app graph's HelperRegistry.
 */
public final class Mag275ProfilesFactory implements Factory {
    private static final Mag275ProfilesFactory INSTANCE = new Mag275ProfilesFactory();

    public static Mag275ProfilesFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new StbModelProfiles("mag-275", Mag275GenericInfo.class);
    }
}
