/*
 * Stateless singleton whose get builds a new StbModelProfiles on each call, pairing the key
 * mag-255w1 with Mag255W1GenericInfo.
 */
package unnamed;

/**
 * Firmware catalogue of model mag-255w1 for the app graph's HelperRegistry.
 */
public final class Mag255W1ProfilesFactory implements Factory {
    private static final Mag255W1ProfilesFactory INSTANCE = new Mag255W1ProfilesFactory();

    public static Mag255W1ProfilesFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new StbModelProfiles("mag-255w1", Mag255W1GenericInfo.class);
    }
}
