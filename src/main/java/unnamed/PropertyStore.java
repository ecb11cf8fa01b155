package unnamed;

import java.util.Collection;

/**
 * Typed key-value settings; the OrNull getters return null for absent keys, and the put methods
 * report success as a boolean.
 */
public interface PropertyStore {
    boolean isEmpty();

    Collection<String> keys();

    String getString(String key);

    String getStringOrNull(String key);

    boolean putString(String key, String value);

    Boolean getBoolean(String key);

    Boolean getBooleanOrNull(String key);

    boolean putBoolean(String key, Boolean value);

    Integer getInteger(String key);

    Integer getIntegerOrNull(String key);

    boolean putInteger(String key, Integer value);

    boolean contains(String key);
}
