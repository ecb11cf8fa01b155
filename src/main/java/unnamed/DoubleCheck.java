/*
 * Wraps a provider so that its value is computed once and then cached, using double-checked
 * locking on a volatile field. provider() returns a caching javax.inject.Provider, and lazy()
 * returns the local Provider type. After the first get() completes, the delegate reference is
 * dropped.
 */
package unnamed;

import dagger.internal.MemoizedSentinel;

public final class DoubleCheck<T> implements Provider<T>, javax.inject.Provider<T>
{
    private static final boolean assertionsDisabled = true;
    private static final Object UNINITIALIZED = new Object();
    /**
     * The private sentinel tells "not yet computed" apart from a computed null, so a null result
     * is cached like any other value.
     */
    private volatile Object instance = UNINITIALIZED;
    private volatile javax.inject.Provider<T> delegate;

    @Override
    public final T get()
    {
        // Fast path: a single volatile read with no lock once the value is set.
        Object result = this.instance;
        if (result == UNINITIALIZED)
        {
            synchronized (this)
            {
                // Read again under the lock, because another thread may have stored the value
                // since the first check.
                result = this.instance;
                if (result == UNINITIALIZED)
                {
                    result = delegate.get();
                    Object current = this.instance;
                    // a recursive call already stored a different value
                    if ((current != UNINITIALIZED) && !(current instanceof MemoizedSentinel) && (current != result))
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    // Once this store happens, no later call reaches the delegate, so nulling it
                    // below is safe for this object's own use.
                    instance = result;
                    delegate = null;
                }
            }
        }
        return (T) result;
    }

    private DoubleCheck(javax.inject.Provider<T> delegate)
    {
        if (!assertionsDisabled && delegate == null)
            throw new AssertionError();
        this.delegate = delegate;
    }

    public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> provider(P delegate)
    {
        Preconditions2.checkNotNull(delegate);
        // An existing DoubleCheck already caches, so it is returned as is instead of being wrapped
        // twice.
        if (delegate instanceof DoubleCheck)
            return delegate;
        return new DoubleCheck<>(delegate);
    }

    public static <P extends javax.inject.Provider<T>, T> Provider<T> lazy(P delegate)
    {
        // Any delegate that already implements the local Provider type is returned unchanged,
        // whether or not it caches.
        if (delegate instanceof Provider)
            return (Provider<T>) delegate;
        return new DoubleCheck<>(Preconditions2.checkNotNull(delegate));
    }
}
