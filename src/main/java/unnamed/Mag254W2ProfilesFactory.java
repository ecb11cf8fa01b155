/*
 * Stateless singleton whose get builds a new StbModelProfiles on each call, pairing the key
 * mag-254w2 with Mag254W2GenericInfo.
 */
package unnamed;

/**
 * Firmware catalogue of model mag-254w2 for the app graph's HelperRegistry.
 */
public final class Mag254W2ProfilesFactory implements Factory {
    private static final Mag254W2ProfilesFactory INSTANCE = new Mag254W2ProfilesFactory();

    public static Mag254W2ProfilesFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new StbModelProfiles("mag-254w2", Mag254W2GenericInfo.class);
    }
}
