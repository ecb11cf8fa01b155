/*
 * Stores PortalData rows in portal_data. Each row is a tag, name and value string tied to a
 * profile id, under an integer key _id. A unique index on profile id, tag and name allows at most
 * one row per such triple within a profile. bindValues writes the five fields to parameters 1 to
 * 5, and readEntity rebuilds them from cursor columns 0 to 4. queryByProfileId builds one shared
 * query the first time it is called and reuses it on each later call to list the rows of a given
 * profile. attachEntity links entities to the constructor's session.
 */
package com.telvovia.stbemu.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import unnamed.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import unnamed.DaoSession;
import unnamed.PortalData;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "portal_data".
 */
public class DBPortalDataDao extends AbstractDao {

    public static final String TABLENAME = "portal_data";
    /**
     * Session from the constructor; attachEntity gives it and its portalDataDao to entities.
     */
    private DaoSession daoSession;

    public DBPortalDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db) {
        // Columns 0 to 4 are _id, TAG, NAME, VALUE and PROFILE_ID, in the order that bindValues
        // and readEntity rely on.
        db.execSQL("CREATE TABLE " + ("") + "\"portal_data\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TAG\" TEXT," + // 1: tag
                "\"NAME\" TEXT," + // 2: name
                "\"VALUE\" TEXT," + // 3: value
                "\"PROFILE_ID\" INTEGER);"); // 4: profileId
        // Inserting a second row with the same profile id, tag and name breaks this index and the
        // insert fails. SQLite treats NULLs as distinct here, so rows with a null profile id never
        // collide.
        db.execSQL("CREATE UNIQUE INDEX " + ("") + "profile_name_tag ON \"portal_data\"" +
                " (\"PROFILE_ID\" ASC,\"TAG\" ASC,\"NAME\" ASC);");
    }

    public static void dropTable(Database db) {
        db.execSQL("DROP TABLE IF EXISTS \"portal_data\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object o) {
        PortalData entity = (PortalData) o;
        // Cleared so that a null tag, name, value or profile id is written as NULL and not as a
        // value left over from a previous bind.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String tag = entity.tag;
        if (tag != null) {
            stmt.bindString(2, tag);
        }
 
        String name = entity.name;
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String value = entity.value;
        if (value != null) {
            stmt.bindString(4, value);
        }
 
        Long profileId = entity.profileId;
        if (profileId != null) {
            // profileId goes to parameter 5, one past its cursor index of 4; it is the column that
            // queryByProfileId filters on.
            stmt.bindLong(5, profileId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Object o) {
        PortalData entity = (PortalData) o;
        // Must bind the same five fields in the same order as the overload above.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String tag = entity.tag;
        if (tag != null) {
            stmt.bindString(2, tag);
        }
 
        String name = entity.name;
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String value = entity.value;
        if (value != null) {
            stmt.bindString(4, value);
        }
 
        Long profileId = entity.profileId;
        if (profileId != null) {
            stmt.bindLong(5, profileId);
        }
    }

    @Override
    protected final Object updateKeyAfterInsert(Object o, long rowId) {
        ((PortalData) o).id = rowId;
        return rowId;
    }

    @Override
    public final Object readKey(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    

    @Override
    public final Object readEntity(Cursor cursor) {
        // Each column that is NULL becomes a null field; the arguments follow column order 0 to 4.
        PortalData entity = new PortalData( //
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getString(1), // tag
            cursor.isNull(2) ? null : cursor.getString(2), // name
            cursor.isNull(3) ? null : cursor.getString(3), // value
            cursor.isNull(4) ? null : cursor.getLong(4) // profileId
        );
        return entity;
    }
    
    @Override
    public final Object getKey(Object o) {
        PortalData entity = (PortalData) o;
        return entity != null ? entity.id : null;
    }    

    @Override
    public final boolean hasKey(Object o) {
        return ((PortalData) o).id != null;
    }

    @Override
    protected final void attachEntity(Object o) {
        PortalData entity = (PortalData) o;
        super.attachEntity(entity);
        entity.daoSession = daoSession;
        entity.myDao = daoSession != null ? daoSession.portalDataDao : null;
    }

    /** Returns the portal data stored for the given profile. */
    public final List<PortalData> queryByProfileId(Long profileId) {
        // The lock makes sure that only one thread builds the shared query, and that it is built
        // only once; later calls skip the block's work.
        synchronized (this) {
            if (profileQuery == null) {
                QueryBuilder<PortalData> queryBuilder = QueryBuilder.internalCreate(this);
                // The null here only reserves the condition's parameter slot; each call fills it
                // with setParameter before running the query.
                queryBuilder.where(Properties.ProfileId.eq(null));
                profileQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own copy of the query, so the parameter set next cannot change a
        // query running on another thread.
        Query<PortalData> query = profileQuery.forCurrentThread();
        // Index 0 is the value of the only where condition, PROFILE_ID equals the given id.
        query.setParameter(0, profileId);
        return query.list();
    }

    /**
     * Built query shared by all calls; it is null until the first queryByProfileId call and only
     * assigned inside the synchronized block.
     */
    private Query<PortalData> profileQuery;

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Tag = new Property(1, String.class, "tag", false, "TAG");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Value = new Property(3, String.class, "value", false, "VALUE");
        /**
         * Ordinal 4 matches cursor column 4; queryByProfileId builds its condition from this
         * property.
         */
        public final static Property ProfileId = new Property(4, Long.class, "profileId", false, "PROFILE_ID");
    }

}
