/*
 * Pairs an index with a Value and prints them as "[index] value", for example "[2] text".
 */
package unnamed;

import android.annotation.SuppressLint;

public final class FfmpegResult {

    private int index;
    private Value value;

    /**
     * %d formats with the default locale, and this annotation silences Android lint's warning
     * about that.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public final String toString() {
        return String.format("[%d] %s", index, value);
    }
}
