package unnamed;

/**
 * Setters the injector uses to fill the fields read by RestoreFragment.
 */
public final class RestoreFragmentInjector {
    public static void setProfileStore(RestoreFragment instance, AppComponent3 profileStore) {
        instance.profileStore = profileStore;
    }

    public static void setDao(RestoreFragment instance, RemoteRepository dao) {
        instance.dao = dao;
    }

    /*
     * The names AppComponent2 calls; each hands on to the setter above.
     */

    public static void setDatabase(RestoreFragment target, RemoteRepository value) {
        setDao(target, value);
    }
}
