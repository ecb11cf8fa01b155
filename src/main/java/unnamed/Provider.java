/*
 * Minimal supplier contract whose get() returns a T; DoubleCheck.lazy() returns this type.
 */
package unnamed;

public interface Provider<T>
{
  T get();
}
