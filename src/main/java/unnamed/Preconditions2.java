/*
 * Null checks that throw NullPointerException, optionally with a message, and otherwise return the
 * argument so the check can be nested inside an expression.
 */
package unnamed;

public final class Preconditions2
{
    public static <T> T checkNotNull(T reference)
    {
        if (reference == null)
            throw new NullPointerException();
        return reference;
    }

    public static <T> T checkNotNull(T reference, String message)
    {
        if (reference == null)
            throw new NullPointerException(message);
        return reference;
    }
}
