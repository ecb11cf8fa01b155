/*
 * Content source that returns a holder wrapping a fresh DefaultCounters on each call.
 */
package unnamed;

public final class CountersSupplier implements ContentSource {
    @Override
    public final ImmutableHolder<ContentSource.Tag> get() {
        return ImmutableHolder.of(new DefaultCounters());
    }
}
