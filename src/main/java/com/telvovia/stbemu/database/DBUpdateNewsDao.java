/*
 * Converts between UpdateNews objects, each with a lang string and a text linked to one update
 * through updateId, and rows of update_news, and loads every news row for a given update id. The
 * lookup query is built once and cached; each call then binds the id on a per-thread copy and
 * lists the matches. A null lang or text is left unbound, while the primitive updateId is always
 * written and read.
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
import unnamed.UpdateNews;

public class DBUpdateNewsDao extends AbstractDao {

    public static final String TABLENAME = "update_news";

    public static class Properties {
        public final static Property2 Id = new Property2(0, Long.class, "id", true, "_id");
        public final static Property2 Lang = new Property2(1, String.class, "lang", false, "LANG");
        public final static Property2 Text = new Property2(2, String.class, "text", false, "TEXT");
        /**
         * UpdateId is a primitive long, matching the NOT NULL UPDATE_ID column.
         */
        public final static Property2 UpdateId = new Property2(3, long.class, "updateId", false, "UPDATE_ID");
    }

    private DaoSession daoSession;

    /**
     * Null until the first queryByUpdateId call builds it, and then shared by all later calls.
     */
    private Query<UpdateNews> updateNewsQuery;

    public DBUpdateNewsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing update_news table is left as it is and no error is
        // raised.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"update_news\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LANG\" TEXT," + // 1: lang
                "\"TEXT\" TEXT," + // 2: text
                "\"UPDATE_ID\" INTEGER NOT NULL );"); // 3: updateId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        db.execSQL("DROP TABLE IF EXISTS \"update_news\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object o) {
        UpdateNews entity = (UpdateNews) o;
        // Clears earlier values, so a null lang or text becomes NULL rather than a value from a
        // previously bound row.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String lang = entity.lang;
        if (lang != null) {
            stmt.bindString(2, lang);
        }
 
        String text = entity.text;
        if (text != null) {
            stmt.bindString(3, text);
        }
        // Always bound: the field is a primitive long and the column is NOT NULL, so no null check
        // applies.
        stmt.bindLong(4, entity.updateId);
    }

    /**
     * Identical bindings for a plain Android SQLiteStatement; keep them in step with the overload
     * above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Object o) {
        UpdateNews entity = (UpdateNews) o;
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String lang = entity.lang;
        if (lang != null) {
            stmt.bindString(2, lang);
        }
 
        String text = entity.text;
        if (text != null) {
            stmt.bindString(3, text);
        }
        stmt.bindLong(4, entity.updateId);
    }

    @Override
    public final Object readKey(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    @Override
    public final Object readEntity(Cursor cursor) {
        // updateId is read without isNull because its column never holds NULL; lang and text keep
        // the check so missing values come back as null.
        UpdateNews entity = new UpdateNews(
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getString(1), // lang
            cursor.isNull(2) ? null : cursor.getString(2), // text
            cursor.getLong(3) // updateId
        );
        return entity;
    }
    
    @Override
    protected final Object updateKeyAfterInsert(Object o, long rowId) {
        ((UpdateNews) o).id = rowId;
        // Example: a news row inserted with a null id and given rowid 8 ends up with entity.id 8,
        // which is also returned as its key.
        return rowId;
    }
    
    @Override
    public final Object getKey(Object o) {
        UpdateNews entity = (UpdateNews) o;
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasKey(Object o) {
        return ((UpdateNews) o).id != null;
    }

    /** Loads the news entries that belong to the given update. */
    public final List<UpdateNews> queryByUpdateId(long updateId) {
        synchronized (this) {
            if (updateNewsQuery == null) {
                QueryBuilder queryBuilder = QueryBuilder.internalCreate(this);
                queryBuilder.where(Properties.UpdateId.eq(null));
                updateNewsQuery = queryBuilder.build();
            }
        }
        Query<UpdateNews> query = updateNewsQuery.forCurrentThread();
        // Index 0 is the single placeholder created by UpdateId.eq(null).
        query.setParameter(0, updateId);
        // list() returns every row whose UPDATE_ID equals the bound id, or an empty list when none
        // match.
        return query.list();
    }

    @Override
    protected final void attachEntity(Object o) {
        UpdateNews entity = (UpdateNews) o;
        super.attachEntity(entity);
        entity.daoSession = daoSession;
        // A null session leaves myDao null; otherwise it is the session's updateNewsDao.
        entity.myDao = daoSession != null ? daoSession.updateNewsDao : null;
    }

}
