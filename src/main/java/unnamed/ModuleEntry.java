package unnamed;

/**
 * ModuleEntry represents a module entry with a type.
 */
public interface ModuleEntry {

    /**
     * Get entry value.
     * @return value
     */
    String getValue();

    /**
     * Get entry type.
     * @return type
     */
    String getType();

    /**
     * Get entry key.
     * @return key
     */
    String getKey();

    /** The name a list shows for the entry: its key (the value is what gets stored). */
    default String getLabel() {
        return getKey();
    }
}
