/*
 * Maps MpvPlayerSettings objects to the ten-column table mpv_settings: an integer key _id, four
 * Boolean options stored as INTEGER and five string options stored as TEXT. bindValues writes the
 * fields in table order to statement parameters 1 to 10, skipping nulls so they stay NULL.
 * readEntity reads cursor columns 0 to 9 in that same order. Three orderings therefore have to
 * stay aligned: the CREATE TABLE column list, the bind parameter numbers and the constructor
 * arguments in readEntity, and the Properties ordinals record that shared order.
 * updateKeyAfterInsert stores the row id SQLite assigns when the id is null, and attachEntity
 * links the entity to the constructor's session.
 */
package com.telvovia.stbemu.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import unnamed.DaoSession;
import unnamed.MpvPlayerSettings;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "mpv_settings".
 */
public class DBMpvPlayerSettingsDao extends AbstractDao {

    public static final String TABLENAME = "mpv_settings";
    /**
     * Session from the constructor, passed on to entities by attachEntity together with its
     * mpvPlayerSettingsDao.
     */
    private DaoSession daoSession;

    public DBMpvPlayerSettingsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db) {
        // Column position here is the cursor index that readEntity uses, as the trailing comments
        // show (0 for _id up to 9 for VIDEO_TSCALE). The statement lacks IF NOT EXISTS, so it
        // fails if the table is present.
        db.execSQL("CREATE TABLE " + ("") + "\"mpv_settings\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HARDWARE_DECODING\" INTEGER," + // 1: hardware_decoding
                "\"VIDEO_DEBANDING\" TEXT," + // 2: video_debanding
                "\"VIDEO_SYNC\" TEXT," + // 3: video_sync
                "\"VIDEO_INTERPOLATION\" INTEGER," + // 4: video_interpolation
                "\"GPU_DEBUG\" INTEGER," + // 5: gpu_debug
                "\"VIDEO_FAST_DECODE\" INTEGER," + // 6: video_fast_decode
                "\"VIDEO_SCALE\" TEXT," + // 7: video_scale
                "\"VIDEO_DOWNSCALE\" TEXT," + // 8: video_downscale
                "\"VIDEO_TSCALE\" TEXT);"); // 9: video_tscale
    }

    public static void dropTable(Database db) {
        db.execSQL("DROP TABLE IF EXISTS \"mpv_settings\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object o) {
        MpvPlayerSettings entity = (MpvPlayerSettings) o;
        // Clearing means every null field below ends up NULL in the row, rather than keeping a
        // value from the statement's last use.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean hardware_decoding = entity.hardware_decoding;
        if (hardware_decoding != null) {
            // Booleans are stored as integers: true becomes 1 and false becomes 0, and a null
            // Boolean is left unbound, so NULL, unset and false stay distinct.
            stmt.bindLong(2, hardware_decoding ? 1L: 0L);
        }
 
        String video_debanding = entity.video_debanding;
        if (video_debanding != null) {
            // Strings are bound as given; an empty string is stored as text, not as NULL.
            stmt.bindString(3, video_debanding);
        }
 
        String video_sync = entity.video_sync;
        if (video_sync != null) {
            stmt.bindString(4, video_sync);
        }
 
        Boolean video_interpolation = entity.video_interpolation;
        if (video_interpolation != null) {
            stmt.bindLong(5, video_interpolation ? 1L: 0L);
        }
 
        Boolean gpu_debug = entity.gpu_debug;
        if (gpu_debug != null) {
            stmt.bindLong(6, gpu_debug ? 1L: 0L);
        }
 
        Boolean video_fast_decode = entity.video_fast_decode;
        if (video_fast_decode != null) {
            stmt.bindLong(7, video_fast_decode ? 1L: 0L);
        }
 
        String video_scale = entity.video_scale;
        if (video_scale != null) {
            stmt.bindString(8, video_scale);
        }
 
        String video_downscale = entity.video_downscale;
        if (video_downscale != null) {
            stmt.bindString(9, video_downscale);
        }
 
        String video_tscale = entity.video_tscale;
        if (video_tscale != null) {
            // Parameter numbers are one past the cursor index, because SQLite counts parameters
            // from 1; video_tscale is column 9 and therefore parameter 10.
            stmt.bindString(10, video_tscale);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Object o) {
        MpvPlayerSettings entity = (MpvPlayerSettings) o;
        // This overload has to bind the same fields to the same parameter numbers as the one
        // above, since either may be used for a write.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean hardware_decoding = entity.hardware_decoding;
        if (hardware_decoding != null) {
            stmt.bindLong(2, hardware_decoding ? 1L: 0L);
        }
 
        String video_debanding = entity.video_debanding;
        if (video_debanding != null) {
            stmt.bindString(3, video_debanding);
        }
 
        String video_sync = entity.video_sync;
        if (video_sync != null) {
            stmt.bindString(4, video_sync);
        }
 
        Boolean video_interpolation = entity.video_interpolation;
        if (video_interpolation != null) {
            stmt.bindLong(5, video_interpolation ? 1L: 0L);
        }
 
        Boolean gpu_debug = entity.gpu_debug;
        if (gpu_debug != null) {
            stmt.bindLong(6, gpu_debug ? 1L: 0L);
        }
 
        Boolean video_fast_decode = entity.video_fast_decode;
        if (video_fast_decode != null) {
            stmt.bindLong(7, video_fast_decode ? 1L: 0L);
        }
 
        String video_scale = entity.video_scale;
        if (video_scale != null) {
            stmt.bindString(8, video_scale);
        }
 
        String video_downscale = entity.video_downscale;
        if (video_downscale != null) {
            stmt.bindString(9, video_downscale);
        }
 
        String video_tscale = entity.video_tscale;
        if (video_tscale != null) {
            stmt.bindString(10, video_tscale);
        }
    }

    @Override
    protected final Object updateKeyAfterInsert(Object o, long rowId) {
        ((MpvPlayerSettings) o).id = rowId;
        // Stores the row id SQLite chose for a NULL _id back in the entity and returns it as the
        // key.
        return rowId;
    }

    @Override
    public final Object readKey(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    

    @Override
    public final Object readEntity(Cursor cursor) {
        // Arguments must follow column order 0 to 9. A Boolean column is read through getShort and
        // compared with zero, so a stored 1 gives true, 0 gives false and NULL gives null.
        MpvPlayerSettings entity = new MpvPlayerSettings( //
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getShort(1) != 0, // hardware_decoding
            cursor.isNull(2) ? null : cursor.getString(2), // video_debanding
            cursor.isNull(3) ? null : cursor.getString(3), // video_sync
            cursor.isNull(4) ? null : cursor.getShort(4) != 0, // video_interpolation
            cursor.isNull(5) ? null : cursor.getShort(5) != 0, // gpu_debug
            cursor.isNull(6) ? null : cursor.getShort(6) != 0, // video_fast_decode
            cursor.isNull(7) ? null : cursor.getString(7), // video_scale
            cursor.isNull(8) ? null : cursor.getString(8), // video_downscale
            cursor.isNull(9) ? null : cursor.getString(9) // video_tscale
        );
        return entity;
    }
    
    @Override
    public final Object getKey(Object o) {
        MpvPlayerSettings entity = (MpvPlayerSettings) o;
        return entity != null ? entity.id : null;
    }    

    @Override
    public final boolean hasKey(Object o) {
        return ((MpvPlayerSettings) o).id != null;
    }

    @Override
    protected final void attachEntity(Object o) {
        MpvPlayerSettings entity = (MpvPlayerSettings) o;
        super.attachEntity(entity);
        entity.daoSession = daoSession;
        // Runs the base attachment first; the session DAO link is null when no session was
        // supplied.
        entity.myDao = daoSession != null ? daoSession.mpvPlayerSettingsDao : null;
    }

    /** Properties of entity MpvPlayerSettings.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property lists its ordinal, the same as the cursor index, then the Java type, the
         * field name, whether it is the primary key and the column name. Id is the only one with
         * the key flag set.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Hardware_decoding = new Property(1, Boolean.class, "hardware_decoding", false, "HARDWARE_DECODING");
        public final static Property Video_debanding = new Property(2, String.class, "video_debanding", false, "VIDEO_DEBANDING");
        public final static Property Video_sync = new Property(3, String.class, "video_sync", false, "VIDEO_SYNC");
        public final static Property Video_interpolation = new Property(4, Boolean.class, "video_interpolation", false, "VIDEO_INTERPOLATION");
        public final static Property Gpu_debug = new Property(5, Boolean.class, "gpu_debug", false, "GPU_DEBUG");
        public final static Property Video_fast_decode = new Property(6, Boolean.class, "video_fast_decode", false, "VIDEO_FAST_DECODE");
        public final static Property Video_scale = new Property(7, String.class, "video_scale", false, "VIDEO_SCALE");
        public final static Property Video_downscale = new Property(8, String.class, "video_downscale", false, "VIDEO_DOWNSCALE");
        public final static Property Video_tscale = new Property(9, String.class, "video_tscale", false, "VIDEO_TSCALE");
    }

}
