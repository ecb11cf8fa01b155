package unnamed;

/**
 * Every create call builds a new holder, so each caller gets its own connection and binder slot.
 */
public final class BoundServiceFactory implements InstanceFactory {
    private static final BoundServiceFactory INSTANCE = new BoundServiceFactory();

    public static BoundServiceFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object create() {
        return new BoundServiceHolder();
    }
}
