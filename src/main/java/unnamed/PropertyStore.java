/*
 * Store of string, boolean and integer values by key. The default methods map the names that page
 * scripts call onto these typed accessors, so an implementation supplies only the abstract
 * methods.
 */
package unnamed;

import java.util.Collection;

public interface PropertyStore extends SettingsStore {
    boolean clear();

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

    boolean remove(String key);

    // The names the page's JavaScript objects (EdlHostBase's stores) use.

    /** getInteger, 0 when unset. */
    default int getInt(String key) {
        // Unboxing a null Integer would throw NullPointerException, so an unset key yields 0.
        Integer value = getInteger(key);
        return value == null ? 0 : value;
    }

    default boolean putInt(String key, Integer value) {
        return putInteger(key, value);
    }

    default String getSetting(String key) {
        return getString(key);
    }

    default boolean setSetting(String key, String value) {
        return putString(key, value);
    }

    default boolean setSetting(String key, boolean value) {
        return putBoolean(key, value);
    }

    default boolean getBooleanSetting(String key) {
        // Null and false both read as false here.
        return Boolean.TRUE.equals(getBoolean(key));
    }

    default Object get(String key) {
        return getString(key);
    }

    /** The value is stored as its string. */
    default boolean put(String key, Object value) {
        // Null stays null instead of becoming the text "null" that String.valueOf would produce.
        // For example, put("n", 5) stores "5", and get("n") returns "5".
        return putString(key, value == null ? null : String.valueOf(value));
    }
}
