package unnamed;

/**
 * Firmware catalogue of model mag-352 for the app graph's HelperRegistry.
 */
public final class Mag352ProfilesFactory implements Factory {
    private static final Mag352ProfilesFactory INSTANCE = new Mag352ProfilesFactory();

    public static Mag352ProfilesFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new StbModelProfiles("mag-352", Mag352GenericInfo.class);
    }
}
