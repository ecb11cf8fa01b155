/*
 * Stateless singleton whose get builds a new StbModelProfiles on each call, pairing the key
 * mag-245-d with Mag245DGenericInfo.
 */
package unnamed;

/**
 * Firmware catalogue of model mag-245-d for the app graph's HelperRegistry.
 */
public final class Mag245GenericProfilesFactory implements Factory {
    private static final Mag245GenericProfilesFactory INSTANCE = new Mag245GenericProfilesFactory();

    public static Mag245GenericProfilesFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new StbModelProfiles("mag-245-d", Mag245DGenericInfo.class);
    }
}
