/*
 * Stateless singleton whose get builds a new StbModelProfiles on each call, pairing the key
 * mag-254w1 with Mag254W1GenericInfo.
 */
package unnamed;

/**
 * Firmware catalogue of model mag-254w1 for the app graph's HelperRegistry.
 */
public final class Mag254W1ProfilesFactory implements Factory {
    private static final Mag254W1ProfilesFactory INSTANCE = new Mag254W1ProfilesFactory();

    public static Mag254W1ProfilesFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new StbModelProfiles("mag-254w1", Mag254W1GenericInfo.class);
    }
}
