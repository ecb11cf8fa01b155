package com.telvovia.stbemu.database;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DaoMaster;
import unnamed.DaoSession;
import unnamed.RemoteControlKey;

@RunWith(RobolectricTestRunner.class)
public class DBRcKeyDaoTest {

    @Test
    public void insertedKeyIsReadBackForItsRemoteControl() {
        // The schema helper creates every table on first open; a null name keeps the database in memory.
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), null).getWritableDatabase();
        DaoSession session = new DaoMaster(db).newDaoSession();
        long id = session.rcKeyDao.insert(new RemoteControlKey(null, 23, "OK", true, false, 7L));
        session.rcKeyDao.insert(new RemoteControlKey(null, 24, "BACK", false, false, 8L));

        // A second session has an empty identity scope, so the row comes back from SQLite.
        List<RemoteControlKey> keys = new DaoMaster(db).newDaoSession().rcKeyDao.queryByRemoteControlId(7L);

        assertEquals(1, keys.size());
        RemoteControlKey key = keys.get(0);
        assertEquals(Long.valueOf(id), key.id);
        assertEquals(Integer.valueOf(23), key.key);
        assertEquals("OK", key.action);
        assertEquals(Boolean.TRUE, key.is_long_press);
        assertEquals(Boolean.FALSE, key.is_default);
        assertEquals(7L, key.remoteControlId);
    }
}
