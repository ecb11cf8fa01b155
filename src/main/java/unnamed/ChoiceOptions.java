/*
 * Plain holder for a choice dialog's items, label, default index, maximum count and flags.
 */
package unnamed;

public final class ChoiceOptions {
    public int flags;
    public int defaultIndex;
    public int maxCount;
    public CharSequence[] items;
    public String label;
}
