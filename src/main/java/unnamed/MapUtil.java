package unnamed;

import java.util.LinkedHashMap;

/**
 * Map helper for MapFactory.
 */
final class MapUtil {
    private MapUtil() {
    }

    /**
     * A LinkedHashMap sized so that expectedSize entries fit without a rehash at the default load
     * factor of 0.75.
     */
    static <K, V> LinkedHashMap<K, V> newLinkedHashMap(int expectedSize) {
        int capacity;
        if (expectedSize < 3) {
            capacity = expectedSize + 1;
        } else if (expectedSize < (1 << 30)) {
            capacity = (int) (expectedSize / 0.75f + 1.0f);
        } else {
            capacity = Integer.MAX_VALUE;
        }
        return new LinkedHashMap<>(capacity);
    }
}
