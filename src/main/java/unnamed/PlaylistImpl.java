/*
 * Keeps playlist items by id and publishes the item chosen by setCurrentItemId on itemsSubject.
 * The current index is stored separately and is read by PlaylistItemImpl.matches.
 */
package unnamed;

import android.util.Log;

import java.util.HashMap;

public class PlaylistImpl implements Playlist {
    private static final String TAG = "fax";
    private HashMap<Integer, PlaylistItem> items = new HashMap<>();
    private Integer currentItemId = 0;
    int currentIndex = 0;

    private grg<PlaylistItem> itemsSubject = grg.b();

    @Override
    public final void clear() {
        // Only the items are removed; the current id and index keep their values.
        items.clear();
    }

    @Override
    public final void addItem(int id, String title, String logo) {
        // Adding an id that is already present replaces the older item.
        items.put(id, new PlaylistItemImpl(id, title, logo, this));
    }

    @Override
    public final void setCurrentItemId(Integer id) {
        // The id is kept even when it is unknown, and getCurrentItem then returns null. Only a
        // found item is published.
        currentItemId = id;
        PlaylistItem item = items.get(id);
        if (item != null) {
            itemsSubject.a_(item);
        } else {
            Log.e(TAG, "Playlist item not found. ID: " + id);
        }
    }

    @Override
    public final PlaylistItem getCurrentItem() {
        new StringBuilder("Current item id: ").append(currentItemId);
        return items.get(currentItemId);
    }

    @Override
    public final void setCurrentIndex(int idx) {
        currentIndex = idx;
    }

    @Override
    public final int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public final grg<PlaylistItem> getItems() {
        return itemsSubject;
    }
}
