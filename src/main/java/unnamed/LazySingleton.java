/*
 * Lazily created process-wide instance with no state of its own.
 */
package unnamed;

public final class LazySingleton
{
    private static LazySingleton instance;

    private LazySingleton()
    {
    }

    public static synchronized LazySingleton getInstance()
    {
        if ( instance == null )
            instance = new LazySingleton();

        return instance;
    }
}
