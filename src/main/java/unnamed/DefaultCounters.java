/*
 * Fixed version triple 1, 0, 0; the fields have no setters, so every instance always reports those
 * values.
 */
package unnamed;

public final class DefaultCounters implements ContentSource.Span {
    private int major = 1;
    private int minor = 0;
    private int patch = 0;

    DefaultCounters() {
    }

    @Override
    public final int major() {
        return major;
    }

    @Override
    public final int minor() {
        return minor;
    }

    @Override
    public final int patch() {
        return patch;
    }
}
