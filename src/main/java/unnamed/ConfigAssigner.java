/*
 * Static helpers that write a DataStore into the daoSession field and an UpdateManager into the
 * localeProvider field of an UpdateListAdapter, with alias methods that forward to those two
 * setters.
 */
package unnamed;

public final class ConfigAssigner {

    public static void setSettings(UpdateListAdapter updateListAdapter, DataStore dataStore) {
        updateListAdapter.daoSession = dataStore;
    }

    public static void setSession(UpdateListAdapter updateListAdapter, UpdateManager session) {
        updateListAdapter.localeProvider = session;
    }

    /*
     * The names AppComponent2 calls; each hands on to the setter above.
     */

    public static void setDatabase(UpdateListAdapter target, DataStore value) {
        // This is a pure forward to setSettings, so both names always assign the same field.
        setSettings(target, value);
    }

    public static void setServiceCache(UpdateListAdapter target, UpdateManager value) {
        setSession(target, value);
    }
}
