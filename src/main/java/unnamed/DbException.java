/*
 * Checked exception carrying only a message.
 */
package unnamed;

/**
 * A schema change DbUpgradeHelper cannot express (a column default of a type it has no SQL type for).
 */
public class DbException extends Exception {
    public DbException(String message) {
        super(message);
    }
}
