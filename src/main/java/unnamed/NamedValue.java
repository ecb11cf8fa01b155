/*
 * Pairs a name with a FileProvider in two public final fields that are set once.
 */
package unnamed;

public final class NamedValue {
    public final String name;
    public final FileProvider value;

    public NamedValue(String name, FileProvider value) {
        this.name = name;
        this.value = value;
    }
}
