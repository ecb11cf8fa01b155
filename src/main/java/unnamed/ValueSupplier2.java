/*
 * Supplies an object on demand; LazyValue implements it and caches a wrapped one.
 */
package unnamed;

public interface ValueSupplier2 {
    Object get();
}
