/*
 * Singleton factory whose get builds a new, empty MountRegistry on every call, so each get yields
 * a separate registry.
 */
package unnamed;

public final class MountRegistryFactory implements Factory {

    private static final MountRegistryFactory INSTANCE = new MountRegistryFactory();

    public static MountRegistryFactory getInstance() {
        return INSTANCE;
    }

    /**
     * getInstance, under the name ActivityComponentImpl uses.
     */
    public static MountRegistryFactory create() {
        return getInstance();
    }

    @Override
    public final Object get() {
        return new MountRegistry();
    }
}
