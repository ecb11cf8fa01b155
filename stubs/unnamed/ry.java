package unnamed;

import com.annimon.stream.Collector;
import com.annimon.stream.Collectors;

import java.util.List;

/**
 * Stands in for Lightweight-Stream-API's com.annimon.stream.Collectors under its obfuscated name:
 * a() is toList().
 */
public final class ry {
    private ry() {
    }

    public static <T> Collector<T, ?, List<T>> a() {
        return Collectors.toList();
    }
}
