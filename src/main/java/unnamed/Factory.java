/*
 * Marker interface that puts the javax.inject.Provider contract under a local name and adds no
 * methods.
 */
package unnamed;

import javax.inject.Provider;

public abstract interface Factory<T> extends Provider<T>
{
}
