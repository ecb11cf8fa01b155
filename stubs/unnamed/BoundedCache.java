package unnamed;

import android.support.v4.util.LruCache;

/**
 * Adapter over the support library's LruCache (support-compat 28.0.0) under the name
 * SavedStateCache uses (the leanback library's saved-state cache): clear() is evictAll().
 */
public final class BoundedCache<K, V> extends LruCache<K, V> {
    public BoundedCache(int maxSize) {
        super(maxSize);
    }

    public void clear() {
        evictAll();
    }
}
