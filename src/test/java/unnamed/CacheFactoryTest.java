package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.telvovia.stbemu.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A profile's firmware module: the generic MAG250 when its model names none, laid out at the
 * profile's resolution, naming the gSTB object, and serving the portal installed for the profile
 * as /home/web.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CacheFactoryTest {

    @Test
    public void engineServesTheInstalledPortal() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StbProfile profile = new StbProfile();
        profile.uuid = "test-profile";
        profile.stb_model = "mag-250";
        profile.firmware = "generic";
        profile.display_resolution = "1920x1080";
        File index = new File(WebrootFileSystem.getWebrootPath(context, profile.uuid), "index.html");
        index.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(index)) {
            out.write("<html>portal</html>".getBytes(StandardCharsets.UTF_8));
        }

        CacheModule module = new CacheModule();
        ModuleInterface engine = new CacheFactory(module, () -> context, () -> profile,
                () -> AppHolder.instance.getHelperRegistry()).get();

        assertTrue(engine instanceof Mag250GenericInfo);
        assertEquals(1920, engine.getScreenWidth());
        assertEquals(PowerJsBridge.class, engine.getJsInterfaces().get("gSTB"));
        try (InputStream in = CacheProvidesFactory.provideCache(module).open("/home/web/index.html")) {
            assertEquals("<html>portal</html>", StreamCloser.read(in, "utf-8"));
        }
    }
}
