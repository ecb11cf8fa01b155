/*
 * Converts between RemoteControlKey objects and rows of rc_keys, each holding a key, an action
 * string and two flags for one remote control, and loads every row for a remote control id.
 * Boolean fields travel as integers: bindValues writes 1 or 0, and readEntity turns any nonzero
 * value back into true and leaves NULL as null. createTable adds a unique index, so each remote
 * control holds at most one row per key and long-press flag. Bind positions, cursor indexes and
 * Properties ordinals follow the same column order.
 */
package com.telvovia.stbemu.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import unnamed.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import unnamed.DaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import unnamed.Property2;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import unnamed.RemoteControlKey;

public class DBRcKeyDao extends AbstractDao {

    public static final String TABLENAME = "rc_keys";

    public static class Properties {
        public final static Property2 Id = new Property2(0, Long.class, "id", true, "_id");
        public final static Property2 Key = new Property2(1, Integer.class, "key", false, "KEY");
        public final static Property2 Action = new Property2(2, String.class, "action", false, "ACTION");
        public final static Property2 Is_long_press = new Property2(3, Boolean.class, "is_long_press", false, "IS_LONG_PRESS");
        public final static Property2 Is_default = new Property2(4, Boolean.class, "is_default", false, "IS_DEFAULT");
        /**
         * RemoteControlId is a primitive long matching the NOT NULL column, so it is always bound
         * and read without a null check.
         */
        public final static Property2 RemoteControlId = new Property2(5, long.class, "remoteControlId", false, "REMOTE_CONTROL_ID");
    }

    private DaoSession daoSession;

    /**
     * Null until the first queryByRemoteControlId call builds it; that build is guarded by
     * synchronizing on this DAO.
     */
    private Query<RemoteControlKey> remoteControlQuery;

    public DBRcKeyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db) {
        // With no IF NOT EXISTS clause, this throws if rc_keys already exists, so it needs a
        // database without that table.
        db.execSQL("CREATE TABLE " + "\"rc_keys\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"KEY\" INTEGER," + // 1: key
                "\"ACTION\" TEXT," + // 2: action
                "\"IS_LONG_PRESS\" INTEGER," + // 3: is_long_press
                "\"IS_DEFAULT\" INTEGER," + // 4: is_default
                "\"REMOTE_CONTROL_ID\" INTEGER NOT NULL );"); // 5: remoteControlId
        // Example: two rows for remote 3 with key 19 and is_long_press 0 collide, and the second
        // insert fails, while key 19 with is_long_press 1 is allowed. SQLite treats NULLs as
        // distinct in a unique index, so rows whose key or flag is NULL never collide.
        db.execSQL("CREATE UNIQUE INDEX " + "IDX_rc_keys_REMOTE_CONTROL_ID_KEY_IS_LONG_PRESS ON \"rc_keys\"" +
                " (\"REMOTE_CONTROL_ID\" ASC,\"KEY\" ASC,\"IS_LONG_PRESS\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        db.execSQL("DROP TABLE IF EXISTS \"rc_keys\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object o) {
        RemoteControlKey entity = (RemoteControlKey) o;
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer key = entity.key;
        if (key != null) {
            stmt.bindLong(2, key);
        }
 
        String action = entity.action;
        if (action != null) {
            stmt.bindString(3, action);
        }
 
        Boolean is_long_press = entity.is_long_press;
        if (is_long_press != null) {
            // true is stored as 1 and false as 0, since SQLite has no boolean type; readEntity
            // depends on this encoding.
            stmt.bindLong(4, is_long_press ? 1L : 0L);
        }
 
        Boolean is_default = entity.is_default;
        if (is_default != null) {
            stmt.bindLong(5, is_default ? 1L : 0L);
        }
        stmt.bindLong(6, entity.remoteControlId);
    }

    /**
     * Mirrors the DatabaseStatement overload for a plain Android SQLiteStatement; a change to one
     * binding must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Object o) {
        RemoteControlKey entity = (RemoteControlKey) o;
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer key = entity.key;
        if (key != null) {
            stmt.bindLong(2, key);
        }
 
        String action = entity.action;
        if (action != null) {
            stmt.bindString(3, action);
        }
 
        Boolean is_long_press = entity.is_long_press;
        if (is_long_press != null) {
            stmt.bindLong(4, is_long_press ? 1L : 0L);
        }
 
        Boolean is_default = entity.is_default;
        if (is_default != null) {
            stmt.bindLong(5, is_default ? 1L : 0L);
        }
        stmt.bindLong(6, entity.remoteControlId);
    }

    @Override
    public final Object readKey(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    @Override
    public final Object readEntity(Cursor cursor) {
        // getShort(...) != 0 maps 1 to true and 0 to false, and any other nonzero stored value
        // also reads as true; isNull keeps an unset flag null instead of false.
        RemoteControlKey entity = new RemoteControlKey(
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getInt(1), // key
            cursor.isNull(2) ? null : cursor.getString(2), // action
            cursor.isNull(3) ? null : cursor.getShort(3) != 0, // is_long_press
            cursor.isNull(4) ? null : cursor.getShort(4) != 0, // is_default
            cursor.getLong(5) // remoteControlId
        );
        return entity;
    }
    
    @Override
    protected final Object updateKeyAfterInsert(Object o, long rowId) {
        ((RemoteControlKey) o).id = rowId;
        return rowId;
    }
    
    @Override
    public final Object getKey(Object o) {
        RemoteControlKey entity = (RemoteControlKey) o;
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasKey(Object o) {
        // Throws NullPointerException for a null entity, unlike getKey, which returns null.
        return ((RemoteControlKey) o).id != null;
    }

    /** Loads the keys that belong to the given remote control. */
    public final List<RemoteControlKey> queryByRemoteControlId(long remoteControlId) {
        synchronized (this) {
            if (remoteControlQuery == null) {
                QueryBuilder queryBuilder = QueryBuilder.internalCreate(this);
                queryBuilder.where(Properties.RemoteControlId.eq(null));
                remoteControlQuery = queryBuilder.build();
            }
        }
        Query<RemoteControlKey> query = remoteControlQuery.forCurrentThread();
        // remoteControlId fills the single placeholder produced by eq(null), on this thread's own
        // copy of the shared query.
        query.setParameter(0, remoteControlId);
        return query.list();
    }

    @Override
    protected final void attachEntity(Object o) {
        RemoteControlKey entity = (RemoteControlKey) o;
        super.attachEntity(entity);
        entity.daoSession = daoSession;
        // The entity gets the session and the session's rcKeyDao; with no session, myDao is null.
        entity.myDao = daoSession != null ? daoSession.rcKeyDao : null;
    }

}
