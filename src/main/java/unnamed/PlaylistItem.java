/*
 * One playlist entry: an id, a title, a logo and a check against an id and an index.
 */
package unnamed;

public interface PlaylistItem {
    int getId();

    boolean matches(Integer itemId, Integer itemIdx);

    String getTitle();

    String getLogo();
}
