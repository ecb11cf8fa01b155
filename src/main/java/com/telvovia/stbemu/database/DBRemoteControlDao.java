/*
 * Converts between RemoteControl objects, each with a required name and an optional descriptor,
 * and rows of remote_controls. bindValues and readEntity follow the column order of createTable,
 * and the generated row id is written back to the entity after an insert.
 */
package com.telvovia.stbemu.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import unnamed.DaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import unnamed.Property2;
import unnamed.RemoteControl;

public class DBRemoteControlDao extends AbstractDao {

    public static final String TABLENAME = "remote_controls";

    public static class Properties {
        public final static Property2 Id = new Property2(0, Long.class, "id", true, "_id");
        public final static Property2 Name = new Property2(1, String.class, "name", false, "NAME");
        public final static Property2 Descriptor = new Property2(2, String.class, "descriptor", false, "DESCRIPTOR");
    }

    private DaoSession daoSession;


    public DBRemoteControlDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db) {
        // NAME is NOT NULL, so every stored remote control has a name, while DESCRIPTOR may be
        // NULL.
        db.execSQL("CREATE TABLE " + "\"remote_controls\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT NOT NULL ," + // 1: name
                "\"DESCRIPTOR\" TEXT);"); // 2: descriptor
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        db.execSQL("DROP TABLE IF EXISTS \"remote_controls\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object o) {
        RemoteControl entity = (RemoteControl) o;
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // name is bound without a null check. Android's SQLite bindString rejects null with
        // IllegalArgumentException, so a RemoteControl with a null name can't be written, matching
        // the NOT NULL column.
        stmt.bindString(2, entity.name);
 
        String descriptor = entity.descriptor;
        if (descriptor != null) {
            stmt.bindString(3, descriptor);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Object o) {
        RemoteControl entity = (RemoteControl) o;
        // clearBindings resets every position, so a null descriptor is written as NULL instead of
        // keeping the previous row's text.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.name);
 
        String descriptor = entity.descriptor;
        if (descriptor != null) {
            stmt.bindString(3, descriptor);
        }
    }

    @Override
    public final Object readKey(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    @Override
    public final Object readEntity(Cursor cursor) {
        // name is read without isNull because its column can't hold NULL; descriptor keeps the
        // check so a missing value comes back as null.
        RemoteControl entity = new RemoteControl(
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.getString(1), // name
            cursor.isNull(2) ? null : cursor.getString(2) // descriptor
        );
        return entity;
    }
    
    @Override
    protected final Object updateKeyAfterInsert(Object o, long rowId) {
        ((RemoteControl) o).id = rowId;
        // Example: after a control with a null id is inserted and SQLite picks rowid 5, entity.id
        // becomes 5 and 5 is returned as the key.
        return rowId;
    }
    
    @Override
    public final Object getKey(Object o) {
        RemoteControl entity = (RemoteControl) o;
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasKey(Object o) {
        return ((RemoteControl) o).id != null;
    }

    @Override
    protected final void attachEntity(Object o) {
        RemoteControl entity = (RemoteControl) o;
        super.attachEntity(entity);
        entity.daoSession = daoSession;
        // A null session leaves myDao null; otherwise it is the session's remoteControlDao.
        entity.myDao = daoSession != null ? daoSession.remoteControlDao : null;
    }

}
