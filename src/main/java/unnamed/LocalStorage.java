/*
 * Keeps string items in a private SharedPreferences file, so every instance sees the same data and
 * it survives restarts.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The page's localStorage as the app keeps it (StorageBridge, "stbStorage"): string items in the
 * app's preferences, so they outlive the page.
 */
public final class LocalStorage {
    private final SharedPreferences preferences;

    public LocalStorage(Context context) {
        // Every LocalStorage in the app opens this same file, so they all share one store.
        this.preferences = context.getSharedPreferences("local_storage", Context.MODE_PRIVATE);
    }

    public String get(String key) {
        // null when the key was never stored or has been removed.
        return preferences.getString(key, null);
    }

    public void put(String key, String value) {
        // apply writes to disk in the background, but the in-memory map is updated at once, so a
        // get right after already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }

    public List<String> keys() {
        // The key set goes into a new list, so the caller can change the list without touching the
        // stored items.
        return new ArrayList<>(preferences.getAll().keySet());
    }
}
