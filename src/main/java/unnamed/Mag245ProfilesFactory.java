/*
 * Stateless singleton whose get builds a new StbModelProfiles on each call, pairing the key
 * mag-245 with Mag245GenericInfo.
 */
package unnamed;

/**
 * Firmware catalogue of model mag-245 for the app graph's HelperRegistry.
 */
public final class Mag245ProfilesFactory implements Factory {
    private static final Mag245ProfilesFactory INSTANCE = new Mag245ProfilesFactory();

    public static Mag245ProfilesFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new StbModelProfiles("mag-245", Mag245GenericInfo.class);
    }
}
