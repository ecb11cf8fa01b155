package unnamed;

/**
 * An entity the DAOs store: its key, and onDetach(), which stores it again (RecordBase).
 */
public interface Record {
    Long getId();

    void onDetach();
}
