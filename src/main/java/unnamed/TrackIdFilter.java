/*
 * Boxes the stored id and compares it with the entry's key, so only an Integer key of equal value
 * passes. A Long key never matches.
 */
package unnamed;

import com.annimon.stream.function.Predicate;

import java.util.Map;

/**
 * Keeps the program entry whose input number is the track's.
 */
final class TrackIdFilter implements Predicate<Map.Entry<?, ?>> {
    private final int id;

    TrackIdFilter(int id) {
        this.id = id;
    }

    @Override
    public boolean test(Map.Entry<?, ?> entry) {
        return Integer.valueOf(id).equals(entry.getKey());
    }
}
