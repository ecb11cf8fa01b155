/*
 * Stateless singleton whose get builds a new StbModelProfiles on each call, pairing the key
 * mag-254 with Mag254GenericInfo.
 */
package unnamed;

/**
 * Firmware catalogue of model mag-254 for the app graph's HelperRegistry.
 */
public final class Mag254ProfilesFactory implements Factory {
    private static final Mag254ProfilesFactory INSTANCE = new Mag254ProfilesFactory();

    public static Mag254ProfilesFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new StbModelProfiles("mag-254", Mag254GenericInfo.class);
    }
}
