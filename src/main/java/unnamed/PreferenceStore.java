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
    <T> T getValue2(Record record, String key, T def);

    /**
     * Put a value to preferences.
     * @param record record the value belongs to
     * @param key preference key
     * @param value value to store
     * @param option the preferences the listeners are told about
     * @param listeners listeners
     */
    <T> void setValue(Record record, String key, T value, SharedPreferences option, List<SharedPreferences.OnSharedPreferenceChangeListener> listeners);

    /**
     * Check whether key has a stored value.
     * @param record record the value belongs to
     * @param key preference key
     * @return true if contains
     */
    boolean hasField(Record record, String key);

    /**
     * Get all preference values.
     * @param record record the values belong to
     * @return map of all preferences
     */
    Map<String, ?> recordToMap(Record record);

    /**
     * Remove stored values.
     * @param record record the values belong to
     */
    void deleteRecord(Record record);
}
