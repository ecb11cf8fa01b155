/*
 * DbUpgradeHelper.onUpgrade builds one per schema version; the version number only feeds the
 * message passed to inj.b when a step returns false.
 */
package unnamed;

import org.greenrobot.greendao.database.Database;

// Runs one migration inside its own transaction, committing it only when the migration reports success
final class MigrationTask implements sd<se<Database, Boolean>>
{
    private final DbUpgradeHelper helper;
    private final Database database;
    private final int version;

    @Override
    public final void a(final se<Database, Boolean> function) {

        database.beginTransaction();

        // Without setTransactionSuccessful, endTransaction rolls the step back, so a helper
        // failing after some ALTER TABLE statements leaves none of them applied.
        if (function.a(database)) {
            database.setTransactionSuccessful();
        } else {
            inj.b("Transaction is not successful for migration %d", version);
        }

        database.endTransaction();
    }

    MigrationTask(DbUpgradeHelper helper, Database database, int version) {
        this.helper = helper;
        this.database = database;
        this.version = version;
    }
}
