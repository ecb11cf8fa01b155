package unnamed;

// Runs one migration inside its own transaction, committing it only when the migration reports success
final class MigrationTask implements sd<se<ibj, Boolean>>
{
    private final DbUpgradeHelper helper;
    private final ibj database;
    private final int version;

    @Override
    public final void a(final se<ibj, Boolean> function) {

        // The transaction is always ended; when it was not marked successful, ending it rolls back
        // the changes.
        database.a();

        if (function.a(database)) {
            database.c();
        } else {
            inj.b("Transaction is not successful for migration %d", version);
        }

        database.b();
    }

    MigrationTask(DbUpgradeHelper helper, ibj database, int version) {
        this.helper = helper;
        this.database = database;
        this.version = version;
    }
}
