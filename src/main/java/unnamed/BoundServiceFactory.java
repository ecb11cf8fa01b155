/*
 * Singleton factory whose get() returns a new BoundServiceHolder each time, so no two callers
 * share a holder.
 */
package unnamed;

public final class BoundServiceFactory implements Factory {
    private static final BoundServiceFactory INSTANCE = new BoundServiceFactory();

    public static BoundServiceFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new BoundServiceHolder();
    }
}
