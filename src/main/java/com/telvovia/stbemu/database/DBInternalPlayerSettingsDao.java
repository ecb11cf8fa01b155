/*
 * Connects InternalPlayerSettings objects to internal_player_settings, a table with the single
 * integer primary key column _id. bindValues turns an entity into statement parameter 1, or leaves
 * it NULL so the database numbers the row. updateKeyAfterInsert puts that number back into the
 * entity. readKey and readEntity go the other way, from cursor column 0 back to an id or a new
 * entity. attachEntity copies the constructor's session, and that session's
 * internalPlayerSettingsDao, into an entity.
 */
package com.telvovia.stbemu.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import unnamed.DaoSession;
import unnamed.InternalPlayerSettings;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "internal_player_settings".
 */
public class DBInternalPlayerSettingsDao extends AbstractDao {

    public static final String TABLENAME = "internal_player_settings";
    /**
     * Held for attachEntity; a null session leaves attached entities without a DAO link.
     */
    private DaoSession daoSession;

    public DBInternalPlayerSettingsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db) {
        // Without IF NOT EXISTS, this call succeeds only when internal_player_settings does not
        // exist yet.
        db.execSQL("CREATE TABLE " + ("") + "\"internal_player_settings\" (" +
                "\"_id\" INTEGER PRIMARY KEY );");
    }

    public static void dropTable(Database db) {
        db.execSQL("DROP TABLE IF EXISTS \"internal_player_settings\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object o) {
        InternalPlayerSettings entity = (InternalPlayerSettings) o;
        // Statement values persist between uses, so they are cleared before binding. A null id is
        // therefore sent as NULL and SQLite assigns the next rowid.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Object o) {
        InternalPlayerSettings entity = (InternalPlayerSettings) o;
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final Object updateKeyAfterInsert(Object o, long rowId) {
        ((InternalPlayerSettings) o).id = rowId;
        return rowId;
    }

    @Override
    public final Object readKey(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    

    @Override
    public final Object readEntity(Cursor cursor) {
        // The constructor receives only the id, read from column 0; a NULL there gives a null id,
        // as for an entity not yet saved.
        InternalPlayerSettings entity = new InternalPlayerSettings( //
            cursor.isNull(0) ? null : cursor.getLong(0) // id
        );
        return entity;
    }
    
    @Override
    public final Object getKey(Object o) {
        InternalPlayerSettings entity = (InternalPlayerSettings) o;
        return entity != null ? entity.id : null;
    }    

    @Override
    public final boolean hasKey(Object o) {
        return ((InternalPlayerSettings) o).id != null;
    }

    @Override
    protected final void attachEntity(Object o) {
        InternalPlayerSettings entity = (InternalPlayerSettings) o;
        // The base class attachment runs first, and then the entity receives the session and, if
        // the session is non-null, its internalPlayerSettingsDao.
        super.attachEntity(entity);
        entity.daoSession = daoSession;
        entity.myDao = daoSession != null ? daoSession.internalPlayerSettingsDao : null;
    }

    /** Properties of entity InternalPlayerSettings.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

}
