/*
 * Keeps saved view states, each a SparseArray of Parcelables under a string key, in a BoundedCache
 * whose capacity is chosen by cacheType. cache stays null, and clear and remove do nothing, until
 * createCache runs or a caller assigns the field.
 */
package unnamed;

import android.os.Parcelable;
import android.util.SparseArray;

public final class SavedStateCache {
    public BoundedCache<String, SparseArray<Parcelable>> cache;
    public int cacheType = 0;
    int cacheSize = 100;

    public final void clear() {
        BoundedCache<String, SparseArray<Parcelable>> current = this.cache;
        if (current != null) {
            current.clear();
        }

    }

    /**
     * Keys are the decimal text of index, so remove(7) drops the entry stored under "7"; a null or
     * empty cache is left as is.
     */
    public final void remove( int index) {
        BoundedCache<String, SparseArray<Parcelable>> current = this.cache;
        if (current != null) {
            if (current.size() == 0) {
                return;
            } else {
                String key = Integer.toString(index);
                this.cache.remove( key);
            }
        }

    }


    /**
     * Type 2 uses cacheSize as the bound and throws IllegalArgumentException if it is zero or
     * less; types 1 and 3 use Integer.MAX_VALUE; any other type drops the cache. An existing cache
     * is kept, with its entries, when its maxSize already matches.
     */
    final void createCache() {
        if (this.cacheType == 2) {
            if (this.cacheSize <= 0) {
                throw new IllegalArgumentException();
            }

            if(cache == null || cache.maxSize() != this.cacheSize ) {
                cache = new BoundedCache<>( this.cacheSize );
            }

        } else if (this.cacheType == 3 || this.cacheType == 1) {

            if(cache == null || cache.maxSize() != Integer.MAX_VALUE ) {
                this.cache = new BoundedCache<>( 2147483647 );
            }
        } else {
            this.cache = null;
        }
    }
}
