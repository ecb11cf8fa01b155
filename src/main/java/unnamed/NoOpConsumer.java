package unnamed;

/**
 * Shared stateless singleton that discards every value it receives.
 */
public final class NoOpConsumer
        implements ErrorCode
{
    public static final ErrorCode INSTANCE = new NoOpConsumer();

    private NoOpConsumer() {}

    @Override
    public final void accept(Object value)
    {}
}
