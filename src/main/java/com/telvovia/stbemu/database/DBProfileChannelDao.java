/*
 * Converts between StbProfileChannel objects and rows of the profile_channels table, and loads
 * every channel stored for one profile id. The Properties ordinals, the createTable columns, the
 * 1-based positions in bindValues and the 0-based cursor indexes in readEntity all follow one
 * column order, so they must change together. Nullable wrapper fields become SQL NULL by being
 * left unbound, while the primitive profileId is always written. After an insert,
 * updateKeyAfterInsert writes the new row id back to the entity, and attachEntity gives each
 * entity the session.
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
import unnamed.StbProfileChannel;

public class DBProfileChannelDao extends AbstractDao {

    public static final String TABLENAME = "profile_channels";

    public static class Properties {
        /**
         * Each Property2's first argument is the column's index in readEntity. The true flag
         * appears only on Id, the one primary key column.
         */
        public final static Property2 Id = new Property2(0, Long.class, "id", true, "_id");
        public final static Property2 Channel_num = new Property2(1, Integer.class, "channel_num", false, "CHANNEL_NUM");
        public final static Property2 Media_player = new Property2(2, String.class, "media_player", false, "MEDIA_PLAYER");
        public final static Property2 Type = new Property2(3, Integer.class, "type", false, "TYPE");
        /**
         * ProfileId is a primitive long, so it can't hold null, which fits the NOT NULL PROFILE_ID
         * column and the unchecked bind and read below.
         */
        public final static Property2 ProfileId = new Property2(4, long.class, "profileId", false, "PROFILE_ID");
    }

    private DaoSession daoSession;

    /**
     * Stays null until the first queryByProfileId call builds it, and is then reused as the
     * template for every later lookup.
     */
    private Query<StbProfileChannel> profileQuery;

    public DBProfileChannelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of raising an SQLite error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"profile_channels\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CHANNEL_NUM\" INTEGER," + // 1: channel_num
                "\"MEDIA_PLAYER\" TEXT," + // 2: media_player
                "\"TYPE\" INTEGER," + // 3: type
                "\"PROFILE_ID\" INTEGER NOT NULL );"); // 4: profileId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        db.execSQL("DROP TABLE IF EXISTS \"profile_channels\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object o) {
        StbProfileChannel entity = (StbProfileChannel) o;
        // Clearing first matters because a statement can be reused for several rows. A field
        // skipped below as null must not keep the previous entity's value, and an unbound
        // parameter is written as NULL.
        stmt.clearBindings();
 
        Long id = entity.id;
        // A null id leaves position 1 as NULL, so SQLite assigns the next rowid to the INTEGER
        // PRIMARY KEY column.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer channel_num = entity.channel_num;
        if (channel_num != null) {
            stmt.bindLong(2, channel_num);
        }
 
        String media_player = entity.media_player;
        if (media_player != null) {
            stmt.bindString(3, media_player);
        }
 
        Integer type = entity.type;
        if (type != null) {
            stmt.bindLong(4, type);
        }
        stmt.bindLong(5, entity.profileId);
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement; both
     * must stay in step so every insert path writes identical rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Object o) {
        StbProfileChannel entity = (StbProfileChannel) o;
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer channel_num = entity.channel_num;
        if (channel_num != null) {
            stmt.bindLong(2, channel_num);
        }
 
        String media_player = entity.media_player;
        if (media_player != null) {
            stmt.bindString(3, media_player);
        }
 
        Integer type = entity.type;
        if (type != null) {
            stmt.bindLong(4, type);
        }
        stmt.bindLong(5, entity.profileId);
    }

    @Override
    public final Object readKey(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    @Override
    public final Object readEntity(Cursor cursor) {
        // Nullable columns are checked with isNull first because getInt and getLong return 0 for
        // NULL, which would turn a missing channel number into channel 0. profileId skips the
        // check because its column is NOT NULL.
        StbProfileChannel entity = new StbProfileChannel(
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getInt(1), // channel_num
            cursor.isNull(2) ? null : cursor.getString(2), // media_player
            cursor.isNull(3) ? null : cursor.getInt(3), // type
            cursor.getLong(4) // profileId
        );
        return entity;
    }
    
    @Override
    protected final Object updateKeyAfterInsert(Object o, long rowId) {
        ((StbProfileChannel) o).id = rowId;
        // Example: an entity inserted with a null id gets rowid 12 from SQLite; 12 is written into
        // entity.id and returned as its key.
        return rowId;
    }
    
    @Override
    public final Object getKey(Object o) {
        StbProfileChannel entity = (StbProfileChannel) o;
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasKey(Object o) {
        return ((StbProfileChannel) o).id != null;
    }

    /** Loads the channels that belong to the given profile. */
    public final List<StbProfileChannel> queryByProfileId(long profileId) {
        // The query is built lazily under the lock so that concurrent callers build it only once.
        // Each call then works on its own copy from forCurrentThread(), so the shared template's parameter is
        // never changed.
        synchronized (this) {
            if (profileQuery == null) {
                QueryBuilder queryBuilder = QueryBuilder.internalCreate(this);
                queryBuilder.where(Properties.ProfileId.eq(null));
                profileQuery = queryBuilder.build();
            }
        }
        Query<StbProfileChannel> query = profileQuery.forCurrentThread();
        // Parameter 0 is the placeholder left by ProfileId.eq(null) in the template.
        query.setParameter(0, profileId);
        return query.list();
    }

    @Override
    protected final void attachEntity(Object o) {
        StbProfileChannel entity = (StbProfileChannel) o;
        super.attachEntity(entity);
        entity.daoSession = daoSession;
        entity.myDao = daoSession != null ? daoSession.profileChannelDao : null;
    }

}
