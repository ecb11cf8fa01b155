/*
 * Factory whose shared instance hands out a new CountersSupplier on each get call.
 */
package unnamed;

public final class CountersProvider implements Factory {
    private static final CountersProvider INSTANCE = new CountersProvider();

    public static CountersProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new CountersSupplier();
    }
}
