/*
 * Plain data item with public size, text, flag and position fields and no behavior of its own.
 */
package unnamed;

public final class ValueHolder implements ContentSource.PlainItem {
    public int width;
    public String title;
    public boolean enabled;
    public String description;
    public int height;
    public boolean visible;
    public int position;
    public String label;
    public int index;
    public String summary;
}
