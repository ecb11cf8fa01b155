/*
 * Builds a version-17 database by creating today's schema and then dropping tables and a column,
 * inserts one profile, and opens it through RecordDatabase so the upgrade runs. The profile must
 * survive with its name, the new player settings tables must come back with rows of defaults at id
 * 1, and the schema must end at version 22.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.telvovia.stbemu.database.DBProfileDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbUpgradeHelperTest {

    @Test
    public void upgradeFromSchema17KeepsTheUsersRowsAndAddsTheNewTables() {
        Context context = RuntimeEnvironment.getApplication();
        // A schema-17 stbemu.db: today's tables less what versions 18 to 22 add (the player
        // settings tables and the Ministra compatibility column), holding one profile.
        SQLiteDatabase old = new DaoMaster.DevOpenHelper(context, "stbemu.db").getWritableDatabase();
        for (String table : new String[]{"mpv_settings", "exo_settings", "ijk_settings",
                "internal_player_settings", "external_player_settings", "auto_settings"}) {
            old.execSQL("DROP TABLE " + table);
        }
        old.execSQL("ALTER TABLE profiles DROP COLUMN ENABLE_MINISTRA_COMPATIBILITY");
        ContentValues profile = new ContentValues();
        profile.put("UUID", "u-1");
        profile.put("NAME", "Living room");
        profile.put("FIX_AJAX", 1);
        profile.put("CREATED_BY_USER", 1);
        old.insertOrThrow("profiles", null, profile);
        // The user version the next opener compares, which makes RecordDatabase run every step
        // from 17 on.
        old.setVersion(17);
        old.close();

        RecordDatabase db = new RecordDatabase(context);

        StbProfile kept = db.find(StbProfile.class, DBProfileDao.Properties.Uuid.eq("u-1"));
        assertNotNull(kept);
        assertEquals("Living room", kept.name);
        assertEquals(Boolean.FALSE, kept.fix_ajax);
        assertEquals(Boolean.FALSE, kept.enable_ministra_compatibility);
        // The row with id 1 is one the upgrade itself must have written, since the old file held
        // none.
        MpvPlayerSettings mpv = db.findById(MpvPlayerSettings.class, 1L);
        assertEquals("audio", mpv.video_sync);
        assertEquals("", mpv.video_scale);
        assertNotNull(db.findById(AutoPlayerSettings.class, 1L));
        assertEquals(22, ((SQLiteDatabase) db.getSession().getRawDatabase()).getVersion());
    }
}
