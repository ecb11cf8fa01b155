package unnamed;

/**
 * Marker type for providers built by factories.
 */
public abstract interface Factory<T> extends ContextProviderInterface<T>
{
}
