/*
 * Declares typed reads and writes over one tag's key/value rows, plus removal of one key or of all
 * keys. Callers read through the typed getters or loadValueByName, list values through keys(), and
 * write through the put methods, each of which reports its outcome as a boolean.
 */
package unnamed;

import java.util.Collection;

/**
 * A profile's key/value store for one tag, as the portal's JavaScript API reads and writes it
 * (DbPropertyStore, rows of portal_data). clear() empties the store and remove(key) removes
 * the key; both report true.
 */
public interface SettingsStore {
    String getString(String key);

    Boolean getBoolean(String key);

    Integer getInteger(String key);

    Boolean getBooleanOrNull(String key);

    Integer getIntegerOrNull(String key);

    boolean putString(String key, String value);

    boolean putInteger(String key, Integer value);

    boolean putBoolean(String key, Boolean value);

    boolean clear();

    boolean remove(String key);

    /** The stored value, or "" when the key has none. */
    String loadValueByName(String name);

    /** The stored values of the store's tag. */
    Collection keys();
}
