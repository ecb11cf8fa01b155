/*
 * Converts between DbUpdate objects and rows of the updates table, which hold a version number and
 * name, a hash, a size, flavor and platforms strings, an ignored flag and a creation value. Every
 * column except _id is nullable, so bindValues binds each field only when it is non-null, and
 * readEntity checks isNull before each read. The ignored flag is stored as 1 or 0. Columns keep
 * one order across createTable, Properties, bind positions 1 to 9 and cursor indexes 0 to 8.
 */
package com.telvovia.stbemu.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import unnamed.DaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import unnamed.DbUpdate;
import unnamed.Property2;

public class DBUpdateDao extends AbstractDao {

    public static final String TABLENAME = "updates";

    public static class Properties {
        public final static Property2 Id = new Property2(0, Long.class, "id", true, "_id");
        /**
         * Ordinals 0 to 8 match the cursor indexes in readEntity and are one less than the bind
         * positions in bindValues.
         */
        public final static Property2 Version_id = new Property2(1, Integer.class, "version_id", false, "VERSION_ID");
        public final static Property2 Version_name = new Property2(2, String.class, "version_name", false, "VERSION_NAME");
        public final static Property2 Hash = new Property2(3, String.class, "hash", false, "HASH");
        public final static Property2 Update_size = new Property2(4, Integer.class, "update_size", false, "UPDATE_SIZE");
        public final static Property2 Flavor = new Property2(5, String.class, "flavor", false, "FLAVOR");
        public final static Property2 Platforms = new Property2(6, String.class, "platforms", false, "PLATFORMS");
        public final static Property2 Is_ignored = new Property2(7, Boolean.class, "is_ignored", false, "IS_IGNORED");
        public final static Property2 Created_at = new Property2(8, Long.class, "created_at", false, "CREATED_AT");
    }

    private DaoSession daoSession;


    public DBUpdateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true turns a repeated call into a no-op; false makes SQLite raise an error
        // when the updates table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"updates\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"VERSION_ID\" INTEGER," + // 1: version_id
                "\"VERSION_NAME\" TEXT," + // 2: version_name
                "\"HASH\" TEXT," + // 3: hash
                "\"UPDATE_SIZE\" INTEGER," + // 4: update_size
                "\"FLAVOR\" TEXT," + // 5: flavor
                "\"PLATFORMS\" TEXT," + // 6: platforms
                "\"IS_IGNORED\" INTEGER," + // 7: is_ignored
                "\"CREATED_AT\" INTEGER);"); // 8: created_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        db.execSQL("DROP TABLE IF EXISTS \"updates\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object o) {
        DbUpdate entity = (DbUpdate) o;
        // Must run before the conditional binds. Otherwise a statement reused for several rows
        // would keep, say, the previous update's hash when the current hash is null.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            // Leaving id unbound lets SQLite allocate a new rowid for the INTEGER PRIMARY KEY.
            stmt.bindLong(1, id);
        }
 
        Integer version_id = entity.version_id;
        if (version_id != null) {
            stmt.bindLong(2, version_id);
        }
 
        String version_name = entity.version_name;
        if (version_name != null) {
            stmt.bindString(3, version_name);
        }
 
        String hash = entity.hash;
        if (hash != null) {
            stmt.bindString(4, hash);
        }
 
        Integer update_size = entity.update_size;
        if (update_size != null) {
            // The Integer is widened to long for binding; SQLite stores it as INTEGER either way.
            stmt.bindLong(5, update_size);
        }
 
        String flavor = entity.flavor;
        if (flavor != null) {
            stmt.bindString(6, flavor);
        }
 
        String platforms = entity.platforms;
        if (platforms != null) {
            stmt.bindString(7, platforms);
        }
 
        Boolean is_ignored = entity.is_ignored;
        if (is_ignored != null) {
            // The flag is saved as 1 or 0, so IS_IGNORED holds only 1, 0 or NULL when written
            // here.
            stmt.bindLong(8, is_ignored ? 1L : 0L);
        }
 
        Long created_at = entity.created_at;
        if (created_at != null) {
            stmt.bindLong(9, created_at);
        }
    }

    /**
     * Same bindings as the overload above, for a raw Android SQLiteStatement; both must change
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Object o) {
        DbUpdate entity = (DbUpdate) o;
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer version_id = entity.version_id;
        if (version_id != null) {
            stmt.bindLong(2, version_id);
        }
 
        String version_name = entity.version_name;
        if (version_name != null) {
            stmt.bindString(3, version_name);
        }
 
        String hash = entity.hash;
        if (hash != null) {
            stmt.bindString(4, hash);
        }
 
        Integer update_size = entity.update_size;
        if (update_size != null) {
            stmt.bindLong(5, update_size);
        }
 
        String flavor = entity.flavor;
        if (flavor != null) {
            stmt.bindString(6, flavor);
        }
 
        String platforms = entity.platforms;
        if (platforms != null) {
            stmt.bindString(7, platforms);
        }
 
        Boolean is_ignored = entity.is_ignored;
        if (is_ignored != null) {
            stmt.bindLong(8, is_ignored ? 1L: 0L);
        }
 
        Long created_at = entity.created_at;
        if (created_at != null) {
            stmt.bindLong(9, created_at);
        }
    }

    @Override
    public final Object readKey(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    @Override
    public final Object readEntity(Cursor cursor) {
        // Every read checks isNull because getInt, getLong and getShort return 0 for NULL, which
        // would make an unknown size read as 0 or an unset flag as false. Example: IS_IGNORED NULL
        // gives is_ignored null, 0 gives false, and 1 gives true.
        DbUpdate entity = new DbUpdate(
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getInt(1), // version_id
            cursor.isNull(2) ? null : cursor.getString(2), // version_name
            cursor.isNull(3) ? null : cursor.getString(3), // hash
            cursor.isNull(4) ? null : cursor.getInt(4), // update_size
            cursor.isNull(5) ? null : cursor.getString(5), // flavor
            cursor.isNull(6) ? null : cursor.getString(6), // platforms
            cursor.isNull(7) ? null : cursor.getShort(7) != 0, // is_ignored
            cursor.isNull(8) ? null : cursor.getLong(8) // created_at
        );
        return entity;
    }
    
    @Override
    protected final Object updateKeyAfterInsert(Object o, long rowId) {
        ((DbUpdate) o).id = rowId;
        // The rowid from the insert becomes the entity's id; for example, rowid 42 sets id to 42
        // and returns 42 as the key.
        return rowId;
    }
    
    @Override
    public final Object getKey(Object o) {
        DbUpdate entity = (DbUpdate) o;
        // A null entity returns a null key instead of throwing.
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasKey(Object o) {
        // A non-null id means the entity already carries a row key; a null entity throws
        // NullPointerException here.
        return ((DbUpdate) o).id != null;
    }

    @Override
    protected final void attachEntity(Object o) {
        DbUpdate entity = (DbUpdate) o;
        super.attachEntity(entity);
        entity.daoSession = daoSession;
        // The entity gets the session and the session's updateDao, or a null DAO when there is no
        // session.
        entity.myDao = daoSession != null ? daoSession.updateDao : null;
    }

}
