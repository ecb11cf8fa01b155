/*
 * Stores and loads UpdateSettings records in the SQLite table update_settings through greenDAO's
 * AbstractDao. Static createTable and dropTable manage the schema. The two bindValues methods turn
 * an entity into statement parameters for writes, and readKey and readEntity turn a cursor row
 * back into a key or an entity. After an insert, updateKeyAfterInsert copies the new row id into
 * the entity, and attachEntity links each entity it is given to this DAO's session. Booleans and
 * timestamps share SQLite INTEGER columns, and every field may be null.
 */
package com.telvovia.stbemu.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;
import unnamed.DaoSession;
import org.greenrobot.greendao.database.DatabaseStatement;
import unnamed.Property2;
import unnamed.UpdateSettings;

/**
 * Maps UpdateSettings entities to the "update_settings" table. Column positions in Properties,
 * createTable, bindValues and readEntity must stay in the same order, 0 to 7.
 */
public class DBUpdateSettingsDao extends AbstractDao {
    /**
     * Session passed to the constructor; attachEntity gives it, and its updateSettingsDao, to each
     * entity.
     */
    private DaoSession daoSession;
    public static final String TABLENAME = "update_settings";

    /**
     * Column descriptors in column order; Id is the only one with true as its fourth argument,
     * matching the _id INTEGER PRIMARY KEY column that createTable declares.
     */
    public static class Properties {
        public static final Property2 Id = new Property2(0, Long.class, "id", true, "_id");
        public static final Property2 Auto_check_updates = new Property2(1, Boolean.class, "auto_check_updates", false, "AUTO_CHECK_UPDATES");
        public static final Property2 Last_check_timestamp = new Property2(2, Long.class, "last_check_timestamp", false, "LAST_CHECK_TIMESTAMP");
        public static final Property2 Next_check_timestamp = new Property2(3, Long.class, "next_check_timestamp", false, "NEXT_CHECK_TIMESTAMP");
        public static final Property2 Use_root = new Property2(4, Boolean.class, "use_root", false, "USE_ROOT");
        public static final Property2 Auto_update_enabled = new Property2(5, Boolean.class, "auto_update_enabled", false, "AUTO_UPDATE_ENABLED");
        public static final Property2 Days_to_install = new Property2(6, String.class, "days_to_install", false, "DAYS_TO_INSTALL");
        public static final Property2 Time_to_install = new Property2(7, String.class, "time_to_install", false, "TIME_TO_INSTALL");
    }

    public DBUpdateSettingsDao(DaoConfig config, DaoSession session) {
        super(config, session);
        this.daoSession = session;
    }

    /**
     * Builds and runs the CREATE TABLE statement; with ifNotExists false it runs a plain CREATE
     * TABLE, which SQLite rejects if the table already exists, while true makes the call do
     * nothing in that case.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE ");
        String constraint;
        if (ifNotExists) {
            constraint = "IF NOT EXISTS ";
        } else {
            constraint = "";
        }
        sql.append(constraint);
        // Boolean and Long fields both map to INTEGER and the two String fields to TEXT; no column
        // is NOT NULL, so a null field can always be written as NULL.
        sql.append("\"update_settings\" (\"_id\" INTEGER PRIMARY KEY ,\"AUTO_CHECK_UPDATES\" INTEGER,\"LAST_CHECK_TIMESTAMP\" INTEGER,\"NEXT_CHECK_TIMESTAMP\" INTEGER,\"USE_ROOT\" INTEGER,\"AUTO_UPDATE_ENABLED\" INTEGER,\"DAYS_TO_INSTALL\" TEXT,\"TIME_TO_INSTALL\" TEXT);");
        db.execSQL(sql.toString());
    }

    public static void dropTable(Database db) {
        // IF EXISTS makes dropping an absent table a no-op rather than an error.
        db.execSQL("DROP TABLE IF EXISTS \"update_settings\"");
    }

    /**
     * Binds the entity's eight fields to parameters 1 to 8, each one more than its column index in
     * Properties; a null field is skipped, so its parameter stays NULL after clearBindings.
     */
    @Override
    protected final void bindValues(SQLiteStatement statement, Object object) {
        UpdateSettings entity = (UpdateSettings) object;
        // Clearing first means a null field binds as NULL instead of keeping a value bound earlier
        // on the same statement.
        statement.clearBindings();
        Long longValue = entity.id;
        if (longValue != null) {
            statement.bindLong(1, longValue);
        }
        Boolean boolValue = entity.auto_check_updates;
        long falseValue = 0L;
        if (boolValue != null) {
            // Booleans are stored as 1 for true and 0 for false, and readEntity reads them back
            // with getShort.
            statement.bindLong(2, boolValue.booleanValue() ? 1L : 0L);
        }
        longValue = entity.last_check_timestamp;
        if (longValue != null) {
            statement.bindLong(3, longValue.longValue());
        }
        longValue = entity.next_check_timestamp;
        if (longValue != null) {
            statement.bindLong(4, longValue.longValue());
        }
        boolValue = entity.use_root;
        if (boolValue != null) {
            statement.bindLong(5, boolValue.booleanValue() ? 1L : 0L);
        }
        boolValue = entity.auto_update_enabled;
        if (boolValue != null) {
            statement.bindLong(6, boolValue.booleanValue() ? 1L : falseValue);
        }
        String text = entity.days_to_install;
        if (text != null) {
            statement.bindString(7, text);
        }
        text = entity.time_to_install;
        if (text != null) {
            statement.bindString(8, text);
        }
    }

    /**
     * Same binding as the SQLiteStatement version, but for greenDAO's DatabaseStatement; a change
     * to one must be made to the other.
     */
    @Override
    protected final void bindValues(DatabaseStatement statement, Object object) {
        UpdateSettings entity = (UpdateSettings) object;
        statement.clearBindings();
        Long longValue = entity.id;
        if (longValue != null) {
            statement.bindLong(1, longValue.longValue());
        }
        Boolean boolValue = entity.auto_check_updates;
        long falseValue = 0L;
        if (boolValue != null) {
            statement.bindLong(2, boolValue.booleanValue() ? 1L : 0L);
        }
        longValue = entity.last_check_timestamp;
        if (longValue != null) {
            statement.bindLong(3, longValue.longValue());
        }
        longValue = entity.next_check_timestamp;
        if (longValue != null) {
            statement.bindLong(4, longValue.longValue());
        }
        boolValue = entity.use_root;
        if (boolValue != null) {
            statement.bindLong(5, boolValue.booleanValue() ? 1L : 0L);
        }
        boolValue = entity.auto_update_enabled;
        if (boolValue != null) {
            statement.bindLong(6, boolValue.booleanValue() ? 1L : falseValue);
        }
        String text = entity.days_to_install;
        if (text != null) {
            statement.bindString(7, text);
        }
        text = entity.time_to_install;
        if (text != null) {
            statement.bindString(8, text);
        }
    }

    /**
     * Returns the entity's id, or null when given null or an entity that has no id yet.
     */
    @Override
    public final Object getKey(Object object) {
        UpdateSettings entity = (UpdateSettings) object;
        if (entity != null) {
            return entity.id;
        }
        return null;
    }

    /**
     * Expects a non-null entity; it returns true once an id is set, either by the caller or by
     * updateKeyAfterInsert.
     */
    @Override
    public final boolean hasKey(Object object) {
        boolean result;
        if (((UpdateSettings) object).id != null) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Because _id is declared INTEGER PRIMARY KEY, SQLite uses it as the row id, so the insert's
     * rowId is the entity's new key; it is stored on the entity and also returned.
     */
    @Override
    protected final Object updateKeyAfterInsert(Object object, long rowId) {
        ((UpdateSettings) object).id = Long.valueOf(rowId);
        return Long.valueOf(rowId);
    }

    /**
     * Reads the key from column 0 and returns null when that column is NULL.
     */
    @Override
    public final Object readKey(Cursor cursor) {
        if (cursor.isNull(0)) {
            return null;
        }
        return Long.valueOf(cursor.getLong(0));
    }

    /**
     * Rebuilds an entity from a row whose columns are in Properties order, keeping NULL as null
     * for every field instead of turning it into 0 or false.
     */
    @Override
    public final Object readEntity(Cursor cursor) {
        UpdateSettings updateSettings;
        Long lastCheckTimestamp = null;
        Long id;
        if (cursor.isNull(0)) {
            id = null;
        } else {
            id = Long.valueOf(cursor.getLong(0));
        }
        Boolean autoUpdateEnabled = null;
        Boolean autoCheckUpdates;
        if (cursor.isNull(1)) {
            autoCheckUpdates = null;
        } else {
            boolean flag;
            // Any nonzero value counts as true: a stored 1 gives TRUE, a 0 gives FALSE, and NULL
            // was already handled above as null.
            if (cursor.getShort(1) != 0) {
                flag = true;
            } else {
                flag = false;
            }
            autoCheckUpdates = Boolean.valueOf(flag);
        }
        if (cursor.isNull(2)) {
            lastCheckTimestamp = null;
        } else {
            lastCheckTimestamp = Long.valueOf(cursor.getLong(2));
        }
        Long nextCheckTimestamp;
        if (cursor.isNull(3)) {
            nextCheckTimestamp = null;
        } else {
            nextCheckTimestamp = Long.valueOf(cursor.getLong(3));
        }
        Boolean useRoot;
        if (cursor.isNull(4)) {
            useRoot = null;
        } else {
            boolean flag;
            if (cursor.getShort(4) != 0) {
                flag = true;
            } else {
                flag = false;
            }
            useRoot = Boolean.valueOf(flag);
        }
        // Unlike the other fields, autoUpdateEnabled starts as null and is overwritten only when
        // the column holds a value.
        if (!cursor.isNull(5)) {
            boolean flag;
            if (cursor.getShort(5) != 0) {
                flag = true;
            } else {
                flag = false;
            }
            autoUpdateEnabled = Boolean.valueOf(flag);
        }
        String daysToInstall;
        if (cursor.isNull(6)) {
            daysToInstall = null;
        } else {
            daysToInstall = cursor.getString(6);
        }
        String timeToInstall;
        if (cursor.isNull(7)) {
            timeToInstall = null;
        } else {
            timeToInstall = cursor.getString(7);
        }
        // The constructor arguments follow the column order 0 to 7.
        updateSettings = new UpdateSettings(id, autoCheckUpdates, lastCheckTimestamp, nextCheckTimestamp, useRoot, autoUpdateEnabled, daysToInstall, timeToInstall);
        return updateSettings;
    }

    /**
     * Runs the base attach step, then gives the entity this DAO's session and that session's
     * updateSettingsDao; with no session, both are null.
     */
    @Override
    protected final void attachEntity(Object object) {
        UpdateSettings entity = (UpdateSettings) object;
        super.attachEntity(entity);
        entity.daoSession = daoSession;
        DaoSession session = daoSession;
        DBUpdateSettingsDao dao;
        if (session != null) {
            dao = session.updateSettingsDao;
        } else {
            dao = null;
        }
        entity.myDao = dao;
    }
}
