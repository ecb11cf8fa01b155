/*
 * Singleton factory whose get builds the firmware catalogue of model aura-hd. That catalogue lists
 * only the generic firmware module.
 */
package unnamed;

/**
 * Firmware catalogue of model aura-hd for the app graph's HelperRegistry.
 */
public final class AuraHdProfilesFactory implements Factory {
    private static final AuraHdProfilesFactory INSTANCE = new AuraHdProfilesFactory();

    public static AuraHdProfilesFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        // Every call returns a new catalogue, not a shared one.
        return new StbModelProfiles("aura-hd", AuraHdGenericInfo.class);
    }
}
