/*
 * Shared RxJava Consumer that drops every value it gets; use INSTANCE, as construction is private.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class NoOpConsumer
        implements Consumer
{
    public static final Consumer INSTANCE = new NoOpConsumer();

    private NoOpConsumer() {}

    @Override
    public final void accept(Object value)
    {}
}
