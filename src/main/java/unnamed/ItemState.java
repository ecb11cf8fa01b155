package unnamed;

/**
 * Per-item state stream value with an enabled flag and a count.
 */
public interface ItemState {
    boolean isEnabled();

    void reset();

    int getCount();
}
