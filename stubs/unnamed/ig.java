package unnamed;

import android.support.v4.util.CircularIntArray;

/**
 * Stands in for the support library's CircularIntArray under its obfuscated name (the leanback
 * grid's per-row positions): an adapter over the served CircularIntArray; a() clears it, a(value)
 * adds a value at its end.
 */
final class ig {
    private final CircularIntArray array = new CircularIntArray();

    void a() {
        array.clear();
    }

    void a(int value) {
        array.addLast(value);
    }
}
