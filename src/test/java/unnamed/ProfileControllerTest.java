package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileControllerTest {

    @Test
    public void firstStartImportsTheInitFileProfilesOfThisEdition() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String yaml = "header:\n"
                + "  active_profile: Home\n"
                + "profiles:\n"
                + "  - name: Other\n"
                + "    portal_url: http://127.0.0.1:8081/c/\n"
                + "    target_app: {package_name: com.example.other.edition}\n"
                + "  - name: Home\n"
                + "    portal_url: http://127.0.0.1:8080/c/\n"
                + "    mac_address: 00:1A:79:00:00:01\n"
                + "    device: {model: mag-254}\n"
                + "    proxy: {host: 10.0.0.1, port: 3128}\n"
                + "    target_app: {package_name: com.telvovia.stb.emu.free}\n";
        Files.write(new File(context.getExternalFilesDir(null), "stbemu-init.yaml").toPath(), yaml.getBytes(StandardCharsets.UTF_8));
        context.deleteDatabase("stbemu.db"); // App's own start already ran its first start: begin again from an empty database
        RecordDatabase db = new RecordDatabase(context);

        ProfileController controller = new ProfileController(context, db);
        controller.reset();

        List<StbProfile> profiles = db.findAll(StbProfile.class);
        assertEquals(1, profiles.size());
        StbProfile home = profiles.get(0);
        assertEquals("Home", controller.getCurrentProfile().getName());
        assertEquals(home.id, db.findById(AppSettings2.class, 1L).profile_id);
        assertEquals("http://127.0.0.1:8080/c/", home.portal_url);
        assertEquals("00:1A:79:00:00:01", home.mac_address);
        assertEquals("mag-254", home.stb_model);
        assertEquals(Integer.valueOf(3128), home.proxy_port);
        assertEquals("audio", ((MpvPlayerSettings) controller.getModule(MpvPlayerSettings.class)).video_sync);
        assertNotNull(controller.getModule(ExoPlayerSettings.class));
        assertNotNull(controller.getState());
    }

    @Test
    public void propertyStoreKeepsValuesPerProfileAndTag() {
        RecordDatabase db = new RecordDatabase(RuntimeEnvironment.getApplication());
        AppHolder.instance = (AppComponent) Proxy.newProxyInstance(AppComponent.class.getClassLoader(),
                new Class<?>[]{AppComponent.class}, (proxy, method, args) -> {
                    if (method.getName().equals("inject") && args[0] instanceof SettingsInitializer) {
                        ((SettingsInitializer) args[0]).systemInfo = db;
                    }
                    return method.getName().equals("getRepository") ? db : null;
                });
        StbProfile one = new StbProfile();
        StbProfile two = new StbProfile();
        db.insert(one);
        db.insert(two);

        PropertyStore storage = new SettingsInitializer(one).createStore("storage");
        storage.putString("volume", "40");
        storage.putString("volume", "55");
        new SettingsInitializer(two).createStore("storage").putString("volume", "10");

        assertEquals(Integer.valueOf(55), new SettingsInitializer(one).createStore("storage").getInteger("volume"));
        assertEquals("", new SettingsInitializer(one).createStore("other").getString("volume"));
        assertEquals(2, db.findAll(PortalData.class).size());
    }
}
