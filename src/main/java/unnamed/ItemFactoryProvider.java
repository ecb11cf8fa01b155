/*
 * Factory whose shared instance hands out a new ItemFactory, which creates profile channel
 * entries, on each get.
 */
package unnamed;

public final class ItemFactoryProvider implements Factory {
    private static final ItemFactoryProvider INSTANCE = new ItemFactoryProvider();

    public static ItemFactoryProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new ItemFactory();
    }
}
