/*
 * Singleton factory returning a new, stateless DurationParser from every get() call.
 */
package unnamed;

public final class DurationParserFactory implements Factory {
    private static final DurationParserFactory INSTANCE = new DurationParserFactory();

    public static DurationParserFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new DurationParser();
    }
}
