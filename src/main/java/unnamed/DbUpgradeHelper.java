/*
 * Upgrades the app's greenDAO SQLite schema one version at a time and refuses downgrades. The
 * constructor fills a map from target version to a function that gets the Database and returns a
 * Boolean. onUpgrade walks each version after oldVersion up to newVersion in ascending order,
 * wraps that version's entry with sa.b and passes it a MigrationTask, the class that runs a step
 * in its own transaction. From version 13 on, each step is a static helper that returns false when
 * it catches an error, and most of these add one column through addColumn, which derives the SQL
 * type and default from a ColumnDefault's Java value.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.util.Log;

import com.telvovia.stbemu.database.DBProfileChannelDao;
import com.telvovia.stbemu.database.DBUpdateDao;
import com.telvovia.stbemu.database.DBUpdateNewsDao;
import com.telvovia.stbemu.database.DBUpdateSettingsDao;

import java.util.LinkedHashMap;
import java.util.Locale;

import org.greenrobot.greendao.database.Database;

public final class DbUpgradeHelper extends DaoMaster.DevOpenHelper
{
    // Schema migrations, keyed by the version they upgrade to
    private LinkedHashMap<Integer, se<Database, Boolean>> migrations = new LinkedHashMap<>();

    public DbUpgradeHelper(Context context, String name) {
        super(context, name);

        // Each function's Boolean result decides in MigrationTask whether that step's transaction
        // is committed.
        migrations.put(2, database -> addNetworkCacheSettings(database));

        migrations.put(3, database -> {
            // These inline steps catch nothing, so a failing ALTER TABLE throws out of the lambda
            // instead of returning false.
            database.execSQL("ALTER TABLE settings ADD COLUMN SOFT_KEYBOARD_IM INTEGER DEFAULT 0;");
            return true;
        });

        migrations.put(4, database -> {
            // Passing true makes greenDAO's generated createTable use IF NOT EXISTS, so a table
            // that already exists is left as it is.
            DBUpdateSettingsDao.createTable(database, true);
            DBUpdateDao.createTable(database, true);
            DBUpdateNewsDao.createTable(database, true);
            return true;
        });

        migrations.put(5, database -> {
            // SQLite's ALTER TABLE adds one column per statement, hence one execSQL per new
            // settings column; existing rows take each column's default.
            database.execSQL("ALTER TABLE settings ADD COLUMN KEYBOARD_TYPE INTEGER default 0;");

            database.execSQL("ALTER TABLE settings ADD COLUMN KEYBOARD_POS TEXT default \"default\";");

            database.execSQL("ALTER TABLE settings ADD COLUMN KEYBOARD_LANGUAGES TEXT default \"eng:rus:ukr\";");

            database.execSQL("ALTER TABLE settings ADD COLUMN KEYBOARD_ACTIVE_LANGUAGE TEXT default \"eng\";");

            database.execSQL("ALTER TABLE settings ADD COLUMN KEYBOARD_SHOW_FOCUS INTEGER default 1;");

            database.execSQL("ALTER TABLE settings ADD COLUMN KEYBOARD_SIZE INTEGER default 0;");

            database.execSQL("ALTER TABLE settings ADD COLUMN IJK_USE_MEDIACODEC INTEGER default 1;");

            database.execSQL("ALTER TABLE settings ADD COLUMN IJK_MEDIACODEC_AUTO_ROTATE INTEGER default 0;");

            database.execSQL("ALTER TABLE settings ADD COLUMN IJK_FRAME_DROP INTEGER default 1;");

            database.execSQL("ALTER TABLE settings ADD COLUMN IJK_OPENSLES_ENABLED INTEGER default 1;");

            database.execSQL("ALTER TABLE settings ADD COLUMN IJK_PIXEL_FORMAT TEXT default \"\";");

            return true;
        });

        migrations.put(6, database -> {
            database.execSQL("ALTER TABLE profiles ADD COLUMN MAC_SEED_NET_INTERFACE TEXT default \"\";");
            return true;
        });

        migrations.put(7, database -> {
            database.execSQL("ALTER TABLE settings ADD COLUMN IJK_MAX_FPS INTEGER default 0;");

            database.execSQL("ALTER TABLE settings ADD COLUMN IJK_SAFE_MODE INTEGER default -1;");

            database.execSQL("ALTER TABLE settings ADD COLUMN IJK_ANALYZE_DURATION INTEGER default 2000000;");

            database.execSQL("ALTER TABLE settings ADD COLUMN IJK_PROBE_SIZE INTEGER default 4096;");

            database.execSQL("ALTER TABLE settings ADD COLUMN IJK_FFLAGS TEXT default \"\";");

            database.execSQL("ALTER TABLE settings ADD COLUMN IJK_USER_AGENT TEXT default \"ijkplayer\";");

            database.execSQL("ALTER TABLE settings ADD COLUMN IJK_AUTO_CONVERT INTEGER default 1;");

            database.execSQL("ALTER TABLE settings ADD COLUMN IJK_INF_BUFFER INTEGER default 0;");
            return true;
        });

        migrations.put(8, database -> {
            database.execSQL("ALTER TABLE settings ADD COLUMN BROWSER_SCALING_METHOD INTEGER default 0;");
            return true;
        });

        migrations.put(9, database -> {
            database.execSQL("ALTER TABLE settings ADD COLUMN RECOMMENDATIONS_SERVICE_ENABLED INTEGER default 1;");

            database.execSQL("ALTER TABLE profiles ADD COLUMN SCREENSHOT TEXT default NULL;");
            return true;
        });

        migrations.put(12, database -> {
            // addProfileColumns must run first because it creates the MEDIA_PLAYER and FIRMWARE
            // columns that updateStbModelAndPlayer writes; both return true even after a caught
            // error, so this step reports success.
            addProfileColumns(database);
            updateStbModelAndPlayer(database);
            return true;
        });

        migrations.put(13, database -> addCssPatchFlag(database));

        migrations.put(14, database -> addPasswordProtection(database));

        migrations.put(15, database -> addTempDirAndPortalIndex(database));

        migrations.put(16, database -> addCreatedByUser(database));

        migrations.put(17, database -> addPipModeOnPause(database));

        migrations.put(18, database -> createMpvSettingsTables(database));

        migrations.put(19, database -> addMpvScaleSettings(database));

        migrations.put(20, database -> addMinistraSupport(database));

        migrations.put(21, database -> addMinistraCompatibility(database));

        migrations.put(22, database -> disableAjaxFix(database));
    }

    @Override
    public final void onUpgrade(Database db, int oldVersion, int newVersion)
    {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);

        // Example: oldVersion 9 and newVersion 13 visit 10, 11, 12 and 13 in that order. With
        // equal versions the else branch runs, its loop body never executes and nothing changes.
        if (oldVersion < newVersion) {
            for (int version = oldVersion + 1; version <= newVersion; version++) {
                final sa<se<Database, Boolean>> migration = sa.b(migrations.get(version));
                migration.a(new MigrationTask(this, db, version));
            }
        } else {
            // Only the update tables added in version 4 are removed when going below it
            for (int version = oldVersion; version > newVersion; version--) {
                // Example: from 6 down to 2 the loop visits 6, 5, 4 and 3, and only at 4 are the
                // three tables dropped, in reverse of their creation order; a range not passing
                // through 4 drops nothing.
                if (version == 4) {
                    DBUpdateNewsDao.dropTable(db);
                    DBUpdateDao.dropTable(db);
                    DBUpdateSettingsDao.dropTable(db);
                }
            }
        }
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // This callback gets the raw SQLiteDatabase; it passes both versions to inj.b and throws,
        // so opening with a lower version than the file has fails without touching the schema.
        inj.b("Can't downgrade database from version %d to %d", oldVersion, newVersion);
        throw new RuntimeException("Cannot downgrade database");
    }

    /**
     * If the cache columns already exist, the ALTER TABLE error is swallowed so the index rebuild
     * below still runs.
     */
    private static boolean addNetworkCacheSettings(final Database db)
    {
        try {
            db.execSQL("ALTER TABLE settings ADD COLUMN NETWORK_ENABLE_CACHE INTEGER default 1;");

            db.execSQL("ALTER TABLE settings ADD COLUMN NETWORK_CACHE_SIZE INTEGER default 20480;");
        } catch (Exception ignored) {}

        // The old index is dropped first, then replaced by a unique index over REMOTE_CONTROL_ID,
        // KEY and IS_LONG_PRESS; these two are unguarded, so rc_keys rows sharing that triple make
        // this helper throw.
        db.execSQL("DROP INDEX IF EXISTS IDX_rc_keys_KEY_IS_LONG_PRESS");
        db.execSQL("CREATE UNIQUE INDEX IDX_rc_keys_REMOTE_CONTROL_ID_KEY_IS_LONG_PRESS ON rc_keys (\"REMOTE_CONTROL_ID\",\"KEY\",\"IS_LONG_PRESS\");");
        return true;
    }

    /**
     * A SQLiteException skips every later statement, including the profile channel table, goes to
     * inj.b, and the method still returns true.
     */
    private static boolean addProfileColumns(final Database db)
    {
        try {
            db.execSQL("ALTER TABLE profiles ADD COLUMN USE_EXTENDED_MAG_API INTEGER default 0;");

            db.execSQL("ALTER TABLE profiles ADD COLUMN FIRMWARE TEXT default \"generic\";");

            db.execSQL("ALTER TABLE profiles ADD COLUMN MEDIA_PLAYER TEXT default \"\";");

            db.execSQL("ALTER TABLE profiles ADD COLUMN MEDIA_PLAYER_PER_CHANNEL INTEGER default 0;");

            db.execSQL("ALTER TABLE profiles ADD COLUMN CHANNEL_MEDIA_PLAYER TEXT default \"\";");

            db.execSQL("ALTER TABLE profiles ADD COLUMN SHOW_PLAYER_NAME INTEGER default 0;");

            db.execSQL("ALTER TABLE profiles ADD COLUMN DEVICE_ID2 TEXT default \"\";");

            db.execSQL("ALTER TABLE profiles ADD COLUMN DEVICE_SIGNATURE TEXT default \"\";");

            db.execSQL("ALTER TABLE profiles ADD COLUMN DEVICE_CUSTOM_DEV_ID2 TEXT default \"\";");

            db.execSQL("ALTER TABLE profiles ADD COLUMN USE_ALT_STALKER_AUTH_DIALOG INTEGER default 0;");

            DBProfileChannelDao.createTable(db, true);
        } catch (SQLiteException e) {
            inj.b(e);
        }
        return true;
    }

    /**
     * The video module block has its own catch, so its failure still lets the profile rewrites
     * run; a SQLiteException there stops the remaining profile statements.
     */
    public static boolean updateStbModelAndPlayer(final Database db)
    {
        try {

            try {
                db.execSQL("UPDATE settings set VIDEO_MODULE = \"exo\" where VIDEO_MODULE = \"com.telvovia.stbemu.video.ExoPlayer\"");
                db.execSQL("UPDATE settings set VIDEO_MODULE = \"ijk\" where VIDEO_MODULE = \"com.telvovia.stbemu.video.IjkPlayer\"");
                db.execSQL("UPDATE settings set VIDEO_MODULE = \"internal\" where VIDEO_MODULE = \"com.telvovia.stbemu.video.MainVideoPlayer\"");
                db.execSQL("UPDATE settings set VIDEO_MODULE = \"external\" where VIDEO_MODULE = \"com.telvovia.stbemu.video.ExternalVideoPlayer\"");
                // Runs after the renames so profiles receive the short key; with no settings row
                // the subquery yields NULL and MEDIA_PLAYER becomes NULL.
                db.execSQL("UPDATE profiles SET MEDIA_PLAYER = (select VIDEO_MODULE from settings limit 1);");
            } catch (Exception e) {
                inj.b(e);
            }

            // Each known model class name becomes a short id and FIRMWARE is reset to "generic";
            // other STB_MODEL values are left alone.
            db.execSQL("UPDATE profiles set STB_MODEL=\"mag-200\", FIRMWARE=\"generic\" where STB_MODEL = \"com.telvovia.stbemu.stbapi.mag.mag200.Mag200ApiBase\"");

            db.execSQL("UPDATE profiles set STB_MODEL=\"mag-245\", FIRMWARE=\"generic\" where STB_MODEL = \"com.telvovia.stbemu.stbapi.mag.mag245.Mag245ApiBase\"");

            db.execSQL("UPDATE profiles set STB_MODEL=\"mag-250\", FIRMWARE=\"generic\" where STB_MODEL = \"com.telvovia.stbemu.stbapi.mag.mag250.Mag250ApiBase\"");

            db.execSQL("UPDATE profiles set STB_MODEL=\"mag-254\", FIRMWARE=\"generic\" where STB_MODEL = \"com.telvovia.stbemu.stbapi.mag.mag254.Mag254ApiBase\"");

            db.execSQL("UPDATE profiles set STB_MODEL=\"mag-255\", FIRMWARE=\"generic\" where STB_MODEL = \"com.telvovia.stbemu.stbapi.mag.mag255.Mag255ApiBase\"");

            db.execSQL("UPDATE profiles set STB_MODEL=\"mag-260\", FIRMWARE=\"generic\" where STB_MODEL = \"com.telvovia.stbemu.stbapi.mag.mag260.Mag260ApiBase\"");

            db.execSQL("UPDATE profiles set STB_MODEL=\"mag-270\", FIRMWARE=\"generic\" where STB_MODEL = \"com.telvovia.stbemu.stbapi.mag.mag270.Mag270ApiBase\"");

            db.execSQL("UPDATE profiles set STB_MODEL=\"mag-275\", FIRMWARE=\"generic\" where STB_MODEL = \"com.telvovia.stbemu.stbapi.mag.mag275.Mag275ApiBase\"");

            db.execSQL("UPDATE profiles set STB_MODEL=\"aura-hd\", FIRMWARE=\"generic\" where STB_MODEL = \"com.telvovia.stbemu.stbapi.mag.auraHD.AuraHDApiBase\"");

            // These two run last, in this order. Example: IMAGE_VERSION "216" gets the fixed
            // firmware string unless already "custom", "218" keeps the value set above, and "220"
            // becomes "custom". A NULL IMAGE_VERSION makes both comparisons NULL, so such rows
            // match neither.
            db.execSQL("UPDATE profiles SET FIRMWARE = \"mag-250-0.2.16-234\" where IMAGE_VERSION = \"216\" and FIRMWARE != \"custom\"");

            db.execSQL("UPDATE profiles SET FIRMWARE = \"custom\" where IMAGE_VERSION != \"216\" and IMAGE_VERSION != \"218\"");

        } catch (SQLiteException e) {
            inj.b(e);
        }

        return true;
    }

    /**
     * Yields ALTER TABLE profiles ADD COLUMN APPLY_CSS_PATCHES TEXT default
     * "stalker_input_patch.css". Only DbException is caught, so an error thrown by execSQL leaves
     * this method instead of returning false.
     */
    private static boolean addCssPatchFlag(final Database db)
    {
        try {
            addColumn(db, "profiles",
                    new ColumnDefault("apply_css_patches", "stalker_input_patch.css")
            );
        } catch (DbException e) {
            inj.b(e);
            return false;
        }
        return true;
    }

    /**
     * Boolean false becomes an INTEGER column with default 0.
     */
    private static boolean addPasswordProtection(final Database db)
    {
        try {
            addColumn(db, "settings",
                    new ColumnDefault("settings_password_protection", false)
            );
        } catch (Exception e) {
            inj.b(e);
            return false;
        }
        return true;
    }

    /**
     * portal_data is emptied before TAG is added, since every old row would get TAG "" and two
     * rows of one profile with the same NAME would make CREATE UNIQUE INDEX fail. On any error the
     * delete rolls back with the step.
     */
    private static boolean addTempDirAndPortalIndex(Database db)
    {
        try {
            addColumn(db, "settings",
                    new ColumnDefault("TEMP_DIR_FOR_UPDATES", "")
            );
            db.execSQL("delete from portal_data");
            addColumn(db, "portal_data",
                    new ColumnDefault("TAG", "")
            );

            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS profile_name_tag ON portal_data (\"PROFILE_ID\" ASC,\"TAG\" ASC,\"NAME\" ASC);");

        } catch (Exception e) {
            inj.b(e);
            return false;
        }
        return true;
    }

    private static boolean addCreatedByUser(Database db)
    {
        try {
            addColumn(db, "profiles",
                    new ColumnDefault("CREATED_BY_USER", 0)
            );
        } catch (Exception e) {
            inj.b(e);
            return false;
        }
        return true;
    }

    private static boolean addPipModeOnPause(Database db)
    {
        try {
            addColumn(db, "settings",
                    new ColumnDefault("PIP_MODE_ON_PAUSE", false)
            );
        } catch (Exception e) {
            inj.b(e);
            return false;
        }
        return true;
    }

    /**
     * Creates six tables, each seeded with one row whose _id is 1; only mpv_settings has more
     * columns. Without IF NOT EXISTS, an existing table makes the step throw, return false and
     * commit nothing.
     */
    private static boolean createMpvSettingsTables(Database db)
    {
        try {
            db.execSQL("CREATE TABLE \"mpv_settings\" (\"_id\" INTEGER PRIMARY KEY ,\"HARDWARE_DECODING\" INTEGER NOT NULL ,\"VIDEO_DEBANDING\" TEXT,\"VIDEO_SYNC\" TEXT,\"VIDEO_INTERPOLATION\" INTEGER,\"GPU_DEBUG\" INTEGER,\"VIDEO_FAST_DECODE\" INTEGER);");

            db.execSQL("insert into \"mpv_settings\" (_id, \"HARDWARE_DECODING\", \"VIDEO_DEBANDING\", \"VIDEO_SYNC\", \"VIDEO_INTERPOLATION\", \"GPU_DEBUG\", \"VIDEO_FAST_DECODE\") values(1, 1, \"\", \"audio\", 0, 0, 0)");

            db.execSQL("CREATE TABLE  \"exo_settings\" (\"_id\" INTEGER PRIMARY KEY );");
            db.execSQL("insert into \"exo_settings\" (_id) values (1)");

            db.execSQL("CREATE TABLE  \"ijk_settings\" (\"_id\" INTEGER PRIMARY KEY );");
            db.execSQL("insert into \"ijk_settings\" (_id) values (1)");

            db.execSQL("CREATE TABLE  \"internal_player_settings\" (\"_id\" INTEGER PRIMARY KEY );");
            db.execSQL("insert into \"internal_player_settings\" (_id) values (1)");

            db.execSQL("CREATE TABLE  \"external_player_settings\" (\"_id\" INTEGER PRIMARY KEY );");
            db.execSQL("insert into \"external_player_settings\" (_id) values (1)");

            db.execSQL("CREATE TABLE  \"auto_settings\" (\"_id\" INTEGER PRIMARY KEY );");
            db.execSQL("insert into \"auto_settings\" (_id) values (1)");

        } catch (Exception e) {
            inj.b(e);
            return false;
        }
        return true;
    }

    /**
     * Depends on mpv_settings from version 18; a failure after the first column returns false, so
     * none of the three are committed.
     */
    private static boolean addMpvScaleSettings(Database db)
    {
        try {
            addColumn(db, "mpv_settings", new ColumnDefault("VIDEO_SCALE", ""));
            addColumn(db, "mpv_settings", new ColumnDefault("VIDEO_DOWNSCALE", ""));
            addColumn(db, "mpv_settings", new ColumnDefault("VIDEO_TSCALE", ""));
            return true;
        } catch (Exception e) {
            inj.b(e);
            return false;
        }
    }

    /**
     * The default is the String "0", so the column is TEXT default "0"; the next helper passes
     * Integer 0 and gets INTEGER default 0.
     */
    private static boolean addMinistraSupport(Database db)
    {
        try {
            addColumn(db, "profiles",
                    new ColumnDefault("ENABLE_MINISTRA_SUPPORT", "0")
            );
        } catch (Exception e) {
            inj.b(e);
            return false;
        }
        return true;
    }

    private static boolean addMinistraCompatibility(Database db)
    {
        try {
            addColumn(db, "profiles",
                    new ColumnDefault("ENABLE_MINISTRA_COMPATIBILITY", 0)
            );
        } catch (Exception e) {
            inj.b(e);
            return false;
        }
        return true;
    }

    private static boolean disableAjaxFix(Database db)
    {
        try {
            // FIX_AJAX is cleared for every profile only on API 21 and later; on older devices
            // nothing changes and the step still returns true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                db.execSQL("update profiles set FIX_AJAX = 0");
            }
            return true;
        } catch (Exception e) {
            inj.b(e);
            return false;
        }
    }

    // Adds a column whose SQL type and default are derived from the Java type of the default value
    private static <T> void addColumn(final Database db, String tablename,
                                      final ColumnDefault<T> columnDefault) throws DbException
    {
        // Locale.ROOT keeps the uppercased name the same on every device locale. Example:
        // ColumnDefault("TEMP_DIR_FOR_UPDATES", "") on settings yields ALTER TABLE settings ADD
        // COLUMN TEMP_DIR_FOR_UPDATES TEXT default "".
        final StringBuilder sb = new StringBuilder("ALTER TABLE ")
                .append(tablename)
                .append(" ADD COLUMN ")
                .append(columnDefault.name.toUpperCase(Locale.ROOT))
                .append(" ");

        final T defValue = columnDefault.value;
        // Only String, Boolean and Integer are mapped; any other type, or a null value, throws
        // DbException before any SQL runs.
        if (defValue instanceof String) {
            sb.append("TEXT");
        } else if (defValue instanceof Boolean || defValue instanceof Integer) {
            sb.append("INTEGER");
        } else {
            throw new DbException("DB type for value " + defValue + " not registered!");
        }

        sb.append(" default ");

        final String defValStr;
        if (defValue instanceof String) {
            defValStr = "\"" + defValue + "\"";
        } else if (defValue instanceof Boolean) {
            // Booleans become 1 or 0 to match the INTEGER type chosen above.
            defValStr = ((Boolean) defValue) ? "1" : "0";
        } else if (defValue instanceof Integer) {
            defValStr = defValue.toString();
        } else {
            throw new DbException("DB type for value " + defValue + " not found");
        }

        sb.append(defValStr);
        final String upd1 = sb.toString();
        db.execSQL(upd1);
    }

    /**
     * Pairs a column name with the default whose runtime type selects the SQL column type.
     */
    static final class ColumnDefault<T>
    {
        String name;
        T value;

        ColumnDefault(String name, T value) {
            this.name = name;
            this.value = value;
        }
    }
}
