package unnamed;

/**
 * Per-item state stream value with an enabled flag and a count.
 */
public interface ItemState {
    boolean isEnabled();

    void reset();

    int getCount();

    /** isEnabled, under the name the gSTB object uses: a state already handled (reset) is skipped. */
    default boolean isError() {
        return isEnabled();
    }

    /** getCount, the state code, under the name the gSTB object uses. */
    default int getState() {
        return getCount();
    }

    /** isEnabled, under the name the player object uses: a state already handled (reset) is skipped. */
    default boolean isValid() {
        return isEnabled();
    }

    /** getCount, the state code, under the name the player object uses. */
    default int getCode() {
        return getCount();
    }
}
