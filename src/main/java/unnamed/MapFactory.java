/*
 * Turns a map of providers into an unmodifiable map of values, calling every provider again on
 * each get() and keeping the builder's insertion order. The Builder collects non-null key and
 * provider pairs into a LinkedHashMap. The public two-argument constructor wraps a given map in a
 * read-only view.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;

    public final class MapFactory<K, V>
            implements Factory
    {
        private static final Provider<Map<Object, Object>> EMPTY_MAP_PROVIDER = InstanceFactory.of(Collections.emptyMap());
        private final Map<K, Provider<V>> providers;

        /**
         * The byte argument is unused; it only makes this public overload distinct from the
         * private one.
         */
        public MapFactory(Map map, byte b)
        {
            this(map);
        }

        public static <K, V> Builder<K, V> builder()
        {
            return new Builder<>((byte) 0);
        }

        private MapFactory(Map<K, Provider<V>> providers)
        {
            // unmodifiableMap returns a view, not a copy, so later changes to the passed map show
            // through.
            this.providers = Collections.unmodifiableMap(providers);
        }

        @Override
        public final Object get()
        {
            Map map = MapUtil.newLinkedHashMap(this.providers.size());
            Iterator iterator = this.providers.entrySet().iterator();

            while (iterator.hasNext())
            {
                Map.Entry entry = (Map.Entry)iterator.next();
                // Each get() calls every provider again, so values are cached only if the
                // providers cache them themselves.
                map.put(entry.getKey(), ((Provider)entry.getValue()).get());
            }
            return Collections.unmodifiableMap(map);
        }

        public static final class Builder<K, V>
        {
            public final LinkedHashMap<K, Provider<V>> map;

            Builder(byte b)
            {
                this();
            }

            private Builder()
            {
                map = MapUtil.newLinkedHashMap(21);
            }

            public final Builder<K, V> put(K key, Provider<V> provider)
            {
                // A null key or provider throws NullPointerException naming the argument; a
                // duplicate key replaces the earlier provider but keeps the key's first position.
                map.put(Preconditions2.checkNotNull(key, "key"), Preconditions2.checkNotNull(provider, "provider"));
                return this;
            }
        }
    }
