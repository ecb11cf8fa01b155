/*
 * Stateless singleton whose get returns a new Mag250Profiles on each call; that subclass already
 * fixes the key and the module.
 */
package unnamed;

/**
 * Firmware catalogue of model mag-250 for the app graph's HelperRegistry.
 */
public final class Mag250ProfilesFactory implements Factory {
    private static final Mag250ProfilesFactory INSTANCE = new Mag250ProfilesFactory();

    public static Mag250ProfilesFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new Mag250Profiles();
    }
}
