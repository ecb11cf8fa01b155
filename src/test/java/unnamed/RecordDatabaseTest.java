package unnamed;

import static org.junit.Assert.assertEquals;

import com.telvovia.stbemu.database.DBProfileDao;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecordDatabaseTest {

    @Test
    public void storesAndFindsRecordsAndLoadsRelatedLists() {
        RuntimeEnvironment.getApplication().deleteDatabase("stbemu.db"); // drop what App's start wrote
        RecordDatabase db = new RecordDatabase(RuntimeEnvironment.getApplication());
        StbProfile profile = new StbProfile();
        profile.uuid = "u-1";
        profile.name = "Home";
        db.update(profile); // no key yet: inserted
        profile.name = "Home 2";
        db.update(profile); // keyed: updated in place
        db.insert(new PortalData(null, "cookie", "a", "1", profile.id));
        db.insert(new PortalData(null, "cookie", "b", "2", profile.id));
        RemoteControl remote = new RemoteControl(null, "tv", "");
        db.insert(remote);
        db.insert(new RemoteControlKey(null, 23, "OK", false, true, remote.id));

        // A new repository has a new session, so everything below is read back from SQLite.
        RecordDatabase again = new RecordDatabase(RuntimeEnvironment.getApplication());
        StbProfile found = again.find(StbProfile.class, DBProfileDao.Properties.Uuid.eq("u-1"));
        assertEquals("Home 2", found.name);
        assertEquals(1, again.findAll(StbProfile.class).size());
        assertEquals(Arrays.asList("a", "b"), Arrays.asList(found.getPortalDataList().get(0).name, found.getPortalDataList().get(1).name));
        assertEquals("OK", again.findById(RemoteControl.class, remote.id).getKeys().get(0).action);
    }
}
