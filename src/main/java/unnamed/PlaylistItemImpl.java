/*
 * A playlist entry with no setters, which keeps its owning PlaylistImpl to compare against that
 * playlist's current index.
 */
package unnamed;

public class PlaylistItemImpl implements PlaylistItem {
    private PlaylistImpl playlist;
    private String title;
    private String logo;
    private int id;

    PlaylistItemImpl(int id2, String title2, String logo2, PlaylistImpl playlist2) {
        id = id2;
        title = title2;
        logo = logo2;
        playlist = playlist2;
    }

    @Override
    public String toString() {
        return PlaylistItemImpl.class.getName() + " { id: " + id + ", title: " + title + ", logo: " + logo + "}";
    }

    @Override
    public final int getId() {
        return id;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final String getLogo() {
        return logo;
    }

    @Override
    public final boolean matches(Integer itemId, Integer itemIdx) {
        // The index is read from the playlist at call time. For item 5 with currentIndex 2, (5, 2)
        // gives true and (5, 3) gives false; a null itemId throws NullPointerException.
        return itemId.equals(id) && itemIdx.equals(playlist.currentIndex);
    }
}
