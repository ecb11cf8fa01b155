/*
 * Exposes a title and a subtitle string for an item.
 */
package unnamed;

public interface Labeled {
   String getTitle();

   String getSubtitle();
}
