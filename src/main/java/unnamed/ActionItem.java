/*
 * Holds one selectable action: a key, a display label and an icon resource id where 0 means no
 * icon.
 */
package unnamed;

public final class ActionItem {
    public String key;
    public String label;
    public int iconResId = 0;

    public ActionItem(String key, String label) {
        this.key = key;
        this.label = label;
    }

    /**
     * The label is the key itself, which is how ActionSpinnerAdapter builds its reflected entries.
     */
    public ActionItem(String key) {
        this.key = key;
        this.label = key;
    }
}
