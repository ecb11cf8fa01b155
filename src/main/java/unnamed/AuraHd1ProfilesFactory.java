/*
 * A singleton factory: each get() builds a new catalogue that pairs the model id with the
 * AuraHd1GenericInfo class, not with an instance of it.
 */
package unnamed;

/**
 * Firmware catalogue of model aura-hd-1 for the app graph's HelperRegistry.
 */
public final class AuraHd1ProfilesFactory implements Factory {
    private static final AuraHd1ProfilesFactory INSTANCE = new AuraHd1ProfilesFactory();

    public static AuraHd1ProfilesFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new StbModelProfiles("aura-hd-1", AuraHd1GenericInfo.class);
    }
}
