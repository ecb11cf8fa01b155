/*
 * Reads and writes IjkPlayerSettings objects in ijk_settings, a table with just the integer
 * primary key _id. bindValues and updateKeyAfterInsert handle writing: the first binds the id or
 * leaves parameter 1 NULL, and the second stores the row id SQLite assigned. readKey and
 * readEntity rebuild objects from cursor column 0. createTable and dropTable manage the table
 * itself, and attachEntity ties an entity to the DAO's session.
 */
package com.telvovia.stbemu.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import unnamed.DaoSession;
import unnamed.IjkPlayerSettings;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "ijk_settings".
 */
public class DBIjkPlayerSettingsDao extends AbstractDao {

    public static final String TABLENAME = "ijk_settings";
    /**
     * Null is accepted here; attachEntity then sets a null myDao on the entities.
     */
    private DaoSession daoSession;

    public DBIjkPlayerSettingsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db) {
        // The CREATE has no IF NOT EXISTS, so it fails when the table already exists. Pair it with
        // dropTable, which does guard with IF EXISTS.
        db.execSQL("CREATE TABLE " + ("") + "\"ijk_settings\" (" +
                "\"_id\" INTEGER PRIMARY KEY );");
    }

    public static void dropTable(Database db) {
        db.execSQL("DROP TABLE IF EXISTS \"ijk_settings\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object o) {
        IjkPlayerSettings entity = (IjkPlayerSettings) o;
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Object o) {
        IjkPlayerSettings entity = (IjkPlayerSettings) o;
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final Object updateKeyAfterInsert(Object o, long rowId) {
        ((IjkPlayerSettings) o).id = rowId;
        return rowId;
    }

    @Override
    public final Object readKey(Cursor cursor) {
        // Column 0 is _id; a NULL there yields a null key rather than zero, so it cannot be
        // confused with a real row 0.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    

    @Override
    public final Object readEntity(Cursor cursor) {
        IjkPlayerSettings entity = new IjkPlayerSettings( //
            cursor.isNull(0) ? null : cursor.getLong(0) // id
        );
        return entity;
    }
    
    @Override
    public final Object getKey(Object o) {
        IjkPlayerSettings entity = (IjkPlayerSettings) o;
        return entity != null ? entity.id : null;
    }    

    @Override
    public final boolean hasKey(Object o) {
        // The entity must not be null. An entity with a null id has not been stored yet.
        return ((IjkPlayerSettings) o).id != null;
    }

    @Override
    protected final void attachEntity(Object o) {
        IjkPlayerSettings entity = (IjkPlayerSettings) o;
        super.attachEntity(entity);
        entity.daoSession = daoSession;
        entity.myDao = daoSession != null ? daoSession.ijkPlayerSettingsDao : null;
    }

    /** Properties of entity IjkPlayerSettings.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

}
