/*
 * Immutable pair of an integer index and a boolean taken from the constructor's isSelected
 * argument.
 */
package unnamed;

public final class IndexedFlag {
   public final int index;
   public final boolean enabled;

   public IndexedFlag(int index, boolean isSelected) {
      this.index = index;
      this.enabled = isSelected;
   }
}
