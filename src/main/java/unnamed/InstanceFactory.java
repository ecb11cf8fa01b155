/*
 * Provider that returns one fixed instance on every get(); of() rejects null with a
 * NullPointerException carrying a message.
 */
package unnamed;

public final class InstanceFactory<T> implements Provider<T>, Factory<T>
{
    /**
     * Built through the private constructor, so it bypasses the null check in of().
     */
    private static final InstanceFactory<Object> NULL_INSTANCE = new InstanceFactory(null);
    private final T instance;

    public static <T> Factory<T> of(T value)
    {
        return new InstanceFactory(Preconditions2.checkNotNull(value, "instance cannot be null"));
    }

    private InstanceFactory(T value)
    {
        instance = value;
    }

    @Override
    public final T get()
    {
        return instance;
    }
}
