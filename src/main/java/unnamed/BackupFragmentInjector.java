package unnamed;

/**
 * Setter the injector uses to fill BackupFragment's dao.
 */
public final class BackupFragmentInjector {
    public static void setDao(BackupFragment instance, RemoteRepository dao) {
        instance.dao = dao;
    }

    /*
     * The names AppComponent2 calls; each hands on to the setter above.
     */

    public static void setDatabase(BackupFragment target, RemoteRepository value) {
        setDao(target, value);
    }
}
