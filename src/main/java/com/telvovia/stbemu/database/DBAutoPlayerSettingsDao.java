/*
 * Stores AutoPlayerSettings objects in the table auto_settings, whose only column is the integer
 * primary key _id. When writing, bindValues puts the id into statement parameter 1 or leaves it
 * NULL. updateKeyAfterInsert then copies the row id the database chose back into the object. When
 * reading, readKey and readEntity take the id from cursor column 0. createTable and dropTable add
 * and remove the table, and attachEntity links an entity to the session kept from the constructor.
 */
package com.telvovia.stbemu.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.AbstractDao;
import unnamed.AutoPlayerSettings;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import unnamed.DaoSession;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "auto_settings".
 */
public class DBAutoPlayerSettingsDao extends AbstractDao {

    public static final String TABLENAME = "auto_settings";
    /**
     * Session given to the constructor and reused by attachEntity; when it is null, entities get a
     * null myDao.
     */
    private DaoSession daoSession;

    public DBAutoPlayerSettingsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db) {
        // The statement has no IF NOT EXISTS clause, so SQLite rejects a second call while the
        // table exists; dropTable is the matching teardown and accepts a missing table.
        db.execSQL("CREATE TABLE " + ("") + "\"auto_settings\" (" +
                "\"_id\" INTEGER PRIMARY KEY );");
    }

    public static void dropTable(Database db) {
        db.execSQL("DROP TABLE IF EXISTS \"auto_settings\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object o) {
        AutoPlayerSettings entity = (AutoPlayerSettings) o;
        // A reused statement keeps its earlier values, so they are cleared first. With a null id,
        // parameter 1 stays NULL and SQLite picks a fresh rowid for the INTEGER PRIMARY KEY
        // column, for example 1 in an empty table.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Object o) {
        AutoPlayerSettings entity = (AutoPlayerSettings) o;
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final Object updateKeyAfterInsert(Object o, long rowId) {
        ((AutoPlayerSettings) o).id = rowId;
        return rowId;
    }

    @Override
    public final Object readKey(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    

    @Override
    public final Object readEntity(Cursor cursor) {
        AutoPlayerSettings entity = new AutoPlayerSettings( //
            cursor.isNull(0) ? null : cursor.getLong(0) // id
        );
        return entity;
    }
    
    @Override
    public final Object getKey(Object o) {
        AutoPlayerSettings entity = (AutoPlayerSettings) o;
        return entity != null ? entity.id : null;
    }    

    @Override
    public final boolean hasKey(Object o) {
        return ((AutoPlayerSettings) o).id != null;
    }

    @Override
    protected final void attachEntity(Object o) {
        AutoPlayerSettings entity = (AutoPlayerSettings) o;
        super.attachEntity(entity);
        entity.daoSession = daoSession;
        entity.myDao = daoSession != null ? daoSession.autoPlayerSettingsDao : null;
    }

    /** Properties of entity AutoPlayerSettings.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

}
