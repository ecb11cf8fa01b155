/*
 * A playlist of items keyed by id, with a current id and index and a stream of selected items.
 */
package unnamed;

public interface Playlist {
    grg<PlaylistItem> getItems();

    void clear();

    void addItem(int i, String str, String str2);

    void setCurrentIndex(int i);

    PlaylistItem getCurrentItem();

    int getCurrentIndex();

    void setCurrentItemId(Integer num);
}
