/*
 * Stateless singleton whose get builds a new StbModelProfiles on each call, pairing the key
 * mag-200 with Mag200GenericInfo.
 */
package unnamed;

/**
 * Firmware catalogue of model mag-200 for the app graph's HelperRegistry.
 */
public final class Mag200ProfilesFactory implements Factory {
    private static final Mag200ProfilesFactory INSTANCE = new Mag200ProfilesFactory();

    public static Mag200ProfilesFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new StbModelProfiles("mag-200", Mag200GenericInfo.class);
    }
}
