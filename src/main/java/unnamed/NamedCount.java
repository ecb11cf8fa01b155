/*
 * A mutable label paired with an integer count.
 */
package unnamed;

public final class NamedCount {
    String label;
    int count;

    public NamedCount(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
