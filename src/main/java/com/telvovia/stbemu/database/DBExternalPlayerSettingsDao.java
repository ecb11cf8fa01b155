/*
 * Persists ExternalPlayerSettings objects in external_player_settings, a table whose single column
 * _id is its integer primary key. During an insert or update, bindValues binds the id to parameter
 * 1 when it is set. A NULL id lets SQLite assign the row id, which updateKeyAfterInsert then
 * stores in the entity. When loading, readKey and readEntity turn cursor column 0 back into a
 * Long, or null when the column is NULL. attachEntity fills the entity's session and DAO links
 * from the session saved at construction.
 */
package com.telvovia.stbemu.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import unnamed.DaoSession;
import unnamed.ExternalPlayerSettings;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "external_player_settings".
 */
public class DBExternalPlayerSettingsDao extends AbstractDao {

    public static final String TABLENAME = "external_player_settings";
    /**
     * Session saved from the constructor; attachEntity copies it into entities and reads
     * externalPlayerSettingsDao from it unless it is null.
     */
    private DaoSession daoSession;

    public DBExternalPlayerSettingsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db) {
        // Must run only while the table is absent, since the statement has no IF NOT EXISTS guard.
        db.execSQL("CREATE TABLE " + ("") + "\"external_player_settings\" (" +
                "\"_id\" INTEGER PRIMARY KEY );");
    }

    public static void dropTable(Database db) {
        db.execSQL("DROP TABLE IF EXISTS \"external_player_settings\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object o) {
        ExternalPlayerSettings entity = (ExternalPlayerSettings) o;
        // Bindings are cleared first so that a NULL id is not replaced by a value left from the
        // statement's previous use. The column order is _id at parameter 1, with no other columns.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Object o) {
        ExternalPlayerSettings entity = (ExternalPlayerSettings) o;
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final Object updateKeyAfterInsert(Object o, long rowId) {
        ((ExternalPlayerSettings) o).id = rowId;
        return rowId;
    }

    @Override
    public final Object readKey(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    

    @Override
    public final Object readEntity(Cursor cursor) {
        ExternalPlayerSettings entity = new ExternalPlayerSettings( //
            cursor.isNull(0) ? null : cursor.getLong(0) // id
        );
        return entity;
    }
    
    @Override
    public final Object getKey(Object o) {
        ExternalPlayerSettings entity = (ExternalPlayerSettings) o;
        // A null argument yields a null key instead of an exception, and an unsaved entity also
        // yields null.
        return entity != null ? entity.id : null;
    }    

    @Override
    public final boolean hasKey(Object o) {
        return ((ExternalPlayerSettings) o).id != null;
    }

    @Override
    protected final void attachEntity(Object o) {
        ExternalPlayerSettings entity = (ExternalPlayerSettings) o;
        super.attachEntity(entity);
        entity.daoSession = daoSession;
        entity.myDao = daoSession != null ? daoSession.externalPlayerSettingsDao : null;
    }

    /** Properties of entity ExternalPlayerSettings.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

}
