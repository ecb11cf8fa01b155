package unnamed;

import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;

/**
 * PreferenceStore stores typed values in preferences.
 */
public interface PreferenceStore {

    /**
     * Get a stored value.
     * @param record record the value belongs to
     * @param key preference key
     * @param def default value
     * @return stored value
     */
    <T> T get(Record record, String key, T def);

    /**
     * Put a value to preferences.
     * @param record record the value belongs to
     * @param key preference key
     * @param value value to store
     * @param option store option
     * @param listeners listeners
     */
    <T> void put(Record record, String key, T value, PreferenceOption option, List<SharedPreferences.OnSharedPreferenceChangeListener> listeners);

    /**
     * Check whether key has a stored value.
     * @param record record the value belongs to
     * @param key preference key
     * @return true if contains
     */
    boolean contains(Record record, String key);

    /**
     * Get all preference values.
     * @param record record the values belong to
     * @return map of all preferences
     */
    Map<String, ?> getAll(Record record);

    /**
     * Remove stored values.
     * @param record record the values belong to
     */
    void remove(Record record);
}
