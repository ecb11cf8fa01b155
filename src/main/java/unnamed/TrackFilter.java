/*
 * A raw Function that casts its argument to ProgramTable and returns the programs field. Any other
 * argument fails with a ClassCastException.
 */
package unnamed;

import com.annimon.stream.function.Function;

/**
 * The programs of a program table, keyed by input number.
 */
final class TrackFilter implements Function {
    static final TrackFilter INSTANCE = new TrackFilter();

    private TrackFilter() {
    }

    @Override
    public Object apply(Object table) {
        return ((ProgramTable) table).programs;
    }
}
