package unnamed;

public final class ConfigAssigner {

    public static void setSettings(UpdateListAdapter updateListAdapter, DataStore dataStore) {
        updateListAdapter.localeProvider = dataStore;
    }

    public static void setSession(UpdateListAdapter updateListAdapter, AppSession session) {
        updateListAdapter.daoSession = session;
    }
}
