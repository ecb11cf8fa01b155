package unnamed;

/**
 * Setter the injector uses to fill BackupFragment's dao.
 */
public final class BackupFragmentInjector {
    public static void setDao(BackupFragment instance, RemoteRepository dao) {
        instance.dao = dao;
    }
}
