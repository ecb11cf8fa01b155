package unnamed;

/**
 * Singleton provider; each call to a creates a new, empty MountRegistry.
 */
public final class MountRegistryFactory implements gha {

    private static final MountRegistryFactory INSTANCE = new MountRegistryFactory();

    public static MountRegistryFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object a() {
        return new MountRegistry();
    }
}
