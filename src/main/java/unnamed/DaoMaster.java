/*
 * Sets up the greenDAO schema for the app's fifteen record tables at schema version 22. The
 * constructor registers each DAO class so that its configuration is kept in daoConfigMap, and
 * every session it creates clones those configurations. The nested open helpers tie the schema to
 * Android's database lifecycle. SchemaOpenHelper creates every table on a new database, and
 * DevOpenHelper handles a version change by dropping every table and creating them again.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import com.telvovia.stbemu.database.DBAutoPlayerSettingsDao;
import com.telvovia.stbemu.database.DBExoPlayerSettingsDao;
import com.telvovia.stbemu.database.DBExternalPlayerSettingsDao;
import com.telvovia.stbemu.database.DBIjkPlayerSettingsDao;
import com.telvovia.stbemu.database.DBInternalPlayerSettingsDao;
import com.telvovia.stbemu.database.DBMpvPlayerSettingsDao;
import com.telvovia.stbemu.database.DBPortalDataDao;
import com.telvovia.stbemu.database.DBProfileChannelDao;
import com.telvovia.stbemu.database.DBProfileDao;
import com.telvovia.stbemu.database.DBRcKeyDao;
import com.telvovia.stbemu.database.DBRemoteControlDao;
import com.telvovia.stbemu.database.DBSettingsDao;
import com.telvovia.stbemu.database.DBUpdateDao;
import com.telvovia.stbemu.database.DBUpdateNewsDao;
import com.telvovia.stbemu.database.DBUpdateSettingsDao;

public final class DaoMaster extends AbstractDaoMaster {
    /** The schema version that onCreate builds and DbUpgradeHelper migrates to. */
    public static final int SCHEMA_VERSION = 22;

    /**
     * Wraps the platform SQLite handle in greenDAO's Database interface, which the rest of the
     * schema code works with.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registered class gets a DaoConfig in daoConfigMap. DaoSession looks up all fifteen by
     * class, so a DAO left out here makes session creation fail.
     */
    private DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DBMpvPlayerSettingsDao.class);
        registerDaoClass(DBExoPlayerSettingsDao.class);
        registerDaoClass(DBUpdateNewsDao.class);
        registerDaoClass(DBInternalPlayerSettingsDao.class);
        registerDaoClass(DBPortalDataDao.class);
        registerDaoClass(DBExternalPlayerSettingsDao.class);
        registerDaoClass(DBAutoPlayerSettingsDao.class);
        registerDaoClass(DBRcKeyDao.class);
        registerDaoClass(DBProfileDao.class);
        registerDaoClass(DBUpdateDao.class);
        registerDaoClass(DBIjkPlayerSettingsDao.class);
        registerDaoClass(DBUpdateSettingsDao.class);
        registerDaoClass(DBRemoteControlDao.class);
        registerDaoClass(DBProfileChannelDao.class);
        registerDaoClass(DBSettingsDao.class);
    }

    /**
     * Uses the session identity scope, so within one session, rows loaded by the same key come
     * back as the same object.
     */
    public final DaoSession newDaoSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession() {
        return newDaoSession();
    }

    /**
     * Lets the caller pick the identity scope, for example IdentityScopeType.None to skip entity
     * caching.
     */
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Passes SCHEMA_VERSION to the platform helper, which calls onCreate for a new database and
     * onUpgrade when the stored version is lower; subclasses supply the upgrade.
     */
    public abstract static class SchemaOpenHelper extends DatabaseOpenHelper {
        public SchemaOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public final void onCreate(Database db) {
            // The number in this message is written out and does not follow SCHEMA_VERSION.
            Log.i("greenDAO", "Creating tables for schema version 22");
            DBMpvPlayerSettingsDao.createTable(db);
            DBExoPlayerSettingsDao.createTable(db);
            DBUpdateNewsDao.createTable(db, false);
            DBInternalPlayerSettingsDao.createTable(db);
            DBPortalDataDao.createTable(db);
            DBExternalPlayerSettingsDao.createTable(db);
            DBAutoPlayerSettingsDao.createTable(db);
            DBRcKeyDao.createTable(db);
            DBProfileDao.createTable(db);
            DBUpdateDao.createTable(db, false);
            DBIjkPlayerSettingsDao.createTable(db);
            DBUpdateSettingsDao.createTable(db, false);
            DBRemoteControlDao.createTable(db);
            DBProfileChannelDao.createTable(db, false);
            DBSettingsDao.createTable(db);
        }
    }

    public static class DevOpenHelper extends SchemaOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // An upgrade from 21 to 22, or from any older version, loses every stored row, because
            // all fifteen tables are dropped.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            DBMpvPlayerSettingsDao.dropTable(db);
            DBExoPlayerSettingsDao.dropTable(db);
            DBUpdateNewsDao.dropTable(db);
            DBInternalPlayerSettingsDao.dropTable(db);
            DBPortalDataDao.dropTable(db);
            DBExternalPlayerSettingsDao.dropTable(db);
            DBAutoPlayerSettingsDao.dropTable(db);
            DBRcKeyDao.dropTable(db);
            DBProfileDao.dropTable(db);
            DBUpdateDao.dropTable(db);
            DBIjkPlayerSettingsDao.dropTable(db);
            DBUpdateSettingsDao.dropTable(db);
            DBRemoteControlDao.dropTable(db);
            DBProfileChannelDao.dropTable(db);
            DBSettingsDao.dropTable(db);
            // Recreating is needed here, since otherwise the database would be left with no
            // tables.
            onCreate(db);
        }
    }
}
