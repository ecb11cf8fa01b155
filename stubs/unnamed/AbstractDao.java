package unnamed;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Stands in for greenDAO's AbstractDao (org.greenrobot:greendao 3.3.0) in the shape the project's
 * DAOs extend it: they read key and entity with readKey(Cursor) / readEntity(Cursor) from column 0
 * on. Every other member and all the work are greenDAO's own.
 */
public abstract class AbstractDao<T, K> extends org.greenrobot.greendao.AbstractDao<T, K> {

    public AbstractDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    protected abstract K readKey(Cursor cursor);

    protected abstract T readEntity(Cursor cursor);

    @Override
    protected final K readKey(Cursor cursor, int offset) {
        checkOffset(offset);
        return readKey(cursor);
    }

    @Override
    protected final T readEntity(Cursor cursor, int offset) {
        checkOffset(offset);
        return readEntity(cursor);
    }

    /** greenDAO calls this from refresh(entity) only; the DAOs offer no in-place read. */
    @Override
    protected final void readEntity(Cursor cursor, T entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported by " + getClass().getSimpleName());
    }

    /** The entities are active (they keep their DAO session), so an insert writes the new key back. */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** The DAOs read columns from index 0, so rows can only be read at offset 0 (no joined loads). */
    private void checkOffset(int offset) {
        if (offset != 0) {
            throw new UnsupportedOperationException("rows are read from column 0, not " + offset);
        }
    }
}
