/*
 * Maps ExoPlayerSettings objects to exo_settings, a table that holds only the integer key _id. The
 * two bindValues overloads fill parameter 1 from the entity's id, or leave it NULL so the database
 * picks the row id, and updateKeyAfterInsert writes that row id back into the entity. readKey and
 * readEntity rebuild the key or a whole entity from cursor column 0. attachEntity sets the
 * entity's session and its session DAO from the session stored in the constructor.
 */
package com.telvovia.stbemu.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import unnamed.DaoSession;
import unnamed.ExoPlayerSettings;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "exo_settings".
 */
public class DBExoPlayerSettingsDao extends AbstractDao {

    public static final String TABLENAME = "exo_settings";
    /**
     * Kept so that attachEntity can hand this session, and its exoPlayerSettingsDao, to each
     * entity it attaches.
     */
    private DaoSession daoSession;

    public DBExoPlayerSettingsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db) {
        // Creates only the _id column. Calling this again while the table exists makes SQLite
        // raise an error, because IF NOT EXISTS is absent.
        db.execSQL("CREATE TABLE " + ("") + "\"exo_settings\" (" +
                "\"_id\" INTEGER PRIMARY KEY );");
    }

    public static void dropTable(Database db) {
        db.execSQL("DROP TABLE IF EXISTS \"exo_settings\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object o) {
        ExoPlayerSettings entity = (ExoPlayerSettings) o;
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Object o) {
        ExoPlayerSettings entity = (ExoPlayerSettings) o;
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final Object updateKeyAfterInsert(Object o, long rowId) {
        ((ExoPlayerSettings) o).id = rowId;
        // Returns the row id as the key object after storing it in the entity; an insert that
        // produced row 7 leaves id equal to 7.
        return rowId;
    }

    @Override
    public final Object readKey(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    

    @Override
    public final Object readEntity(Cursor cursor) {
        ExoPlayerSettings entity = new ExoPlayerSettings( //
            cursor.isNull(0) ? null : cursor.getLong(0) // id
        );
        return entity;
    }
    
    @Override
    public final Object getKey(Object o) {
        ExoPlayerSettings entity = (ExoPlayerSettings) o;
        return entity != null ? entity.id : null;
    }    

    @Override
    public final boolean hasKey(Object o) {
        // Expects a non-null entity, unlike getKey; true means the object already carries a
        // primary key.
        return ((ExoPlayerSettings) o).id != null;
    }

    @Override
    protected final void attachEntity(Object o) {
        ExoPlayerSettings entity = (ExoPlayerSettings) o;
        super.attachEntity(entity);
        entity.daoSession = daoSession;
        entity.myDao = daoSession != null ? daoSession.exoPlayerSettingsDao : null;
    }

    /** Properties of entity ExoPlayerSettings.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

}
