/*
 * A singleton factory: each get() builds a new catalogue that pairs the model id with the
 * AuraHd9GenericInfo class, not with an instance of it.
 */
package unnamed;

/**
 * Firmware catalogue of model aura-hd-9 for the app graph's HelperRegistry.
 */
public final class AuraHd9ProfilesFactory implements Factory {
    private static final AuraHd9ProfilesFactory INSTANCE = new AuraHd9ProfilesFactory();

    public static AuraHd9ProfilesFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new StbModelProfiles("aura-hd-9", AuraHd9GenericInfo.class);
    }
}
