/*
 * Base for adapter rows that carry a numeric id; passing a null Long throws NullPointerException
 * when it is unboxed.
 */
package unnamed;

public abstract class ListItem {
    private Object tag = null;

    protected long id = 0L;

    public ListItem(Long id) {
        this.id = id;
    }

    public final long getId() {
        return this.id;
    }

}
