package unnamed;

/**
 * Singleton provider; each call to a creates a new, empty MountRegistry.
 */
public final class MountRegistryFactory implements Factory {

    private static final MountRegistryFactory INSTANCE = new MountRegistryFactory();

    public static MountRegistryFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new MountRegistry();
    }
}
