package unnamed;

/**
 * An entity the DAOs store: its key, and onDetach(), which stores it again (RecordBase).
 */
public interface Record {
    Long getId();

    void onDetach();

    /** The name some callers store a record by; the same as onDetach(). */
    default void save() {
        onDetach();
    }
}
