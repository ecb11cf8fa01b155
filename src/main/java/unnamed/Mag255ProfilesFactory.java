/*
 * Stateless singleton whose get builds a new StbModelProfiles on each call, pairing the key
 * mag-255 with Mag255GenericInfo.
 */
package unnamed;

/**
 * Firmware catalogue of model mag-255 for the app graph's HelperRegistry.
 */
public final class Mag255ProfilesFactory implements Factory {
    private static final Mag255ProfilesFactory INSTANCE = new Mag255ProfilesFactory();

    public static Mag255ProfilesFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new StbModelProfiles("mag-255", Mag255GenericInfo.class);
    }
}
