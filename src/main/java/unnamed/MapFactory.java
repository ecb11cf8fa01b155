package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

    /**
     * Provider of a map. Each get() calls every entry's provider again and builds a fresh map.
     */
    public final class MapFactory<K, V>
            implements Factory
    {
        private static final ContextProviderInterface<Map<Object, Object>> EMPTY_MAP_PROVIDER = InstanceFactory.of(Collections.emptyMap());
        private final Map<K, ContextProviderInterface<V>> providers;

        public MapFactory(Map map, byte b)
        {
            this(map);
        }

        public static <K, V> Builder<K, V> builder()
        {
            return new Builder<>((byte) 0);
        }

        private MapFactory(Map<K, ContextProviderInterface<V>> providers)
        {
            // The map can no longer be changed through this view.
            this.providers = Collections.unmodifiableMap(providers);
        }

        @Override
        public final Object get()
        {
            // Keeps the providers' insertion order in the result.
            Map map = MapUtil.newLinkedHashMap(this.providers.size());
            Iterator iterator = this.providers.entrySet().iterator();

            while (iterator.hasNext())
            {
                Map.Entry entry = (Map.Entry)iterator.next();
                map.put(entry.getKey(), ((ContextProviderInterface)entry.getValue()).get());
            }
            // Callers cannot modify the returned map.
            return Collections.unmodifiableMap(map);
        }

        public static final class Builder<K, V>
        {
            public final LinkedHashMap<K, ContextProviderInterface<V>> map;

            Builder(byte b)
            {
                this();
            }

            private Builder()
            {
                map = MapUtil.newLinkedHashMap(21);
            }

            /**
             * Rejects null keys and providers. A duplicate key replaces the earlier provider but
             * keeps its original position.
             */
            public final Builder<K, V> put(K key, ContextProviderInterface<V> provider)
            {
                map.put(Preconditions2.checkNotNull(key, "key"), Preconditions2.checkNotNull(provider, "provider"));
                return this;
            }
        }
    }
