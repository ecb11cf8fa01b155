/*
 * Checks UPnP browsing end to end against a media server running in a separate JVM that serves a
 * temporary folder. The test writes two files under Films, starts the server and waits for its
 * ready line, then starts the app. The page objects gSTB, stbUPnP and stbPlayerManager are called
 * on the page thread through AppStart.fromPage. Their results are matched against the served
 * listing and against the loopback HTTP URLs the player receives. The server process is destroyed
 * and awaited in finally, so it never outlives a failing test.
 */
package unnamed;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telvovia.stbemu.AppStart;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The page's UPnP browsing from the start: the media server stand-in (stubs/upnp, its own process on
 * the loopback interface) serves a folder "Films" with two files; the app's UPnP service finds it,
 * and gSTB.ListDir, stbUPnP and stbPlayerManager.play reach it through the app's own code.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h720dp-land")
public class UpnpBrowseTest {
    /**
     * The friendly name the server advertises; the expected UDN is the name-based UUID of its
     * UTF-8 bytes.
     */
    private static final String SERVER = "Stand-in media server";

    /**
     * A fresh root for each test, which the separate process serves.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void pageListsTheServerItsFolderAndPlaysAFile() throws Exception {
        File films = folder.newFolder("Films");
        // The sizes 1000 and 2500 are what the listing must report for these files.
        Files.write(new File(films, "one.ts").toPath(), new byte[1000]);
        Files.write(new File(films, "two.ts").toPath(), new byte[2500]);
        // Started before the app, so discovery has a server to find.
        Process server = startMediaServer(folder.getRoot(), SERVER);
        try (AppStart start = AppStart.start("")) {
            PowerJsBridge gstb = start.object("gSTB");
            MediaServerBrowser upnp = start.object("stbUPnP");
            PlayerBridge players = start.object("stbPlayerManager");

            String udn = UUID.nameUUIDFromBytes(SERVER.getBytes(UTF_8)).toString();
            // Polls for up to 15 seconds, since discovery answers asynchronously.
            String servers = AppStart.askUntil(upnp::JSON_getServerListSync, list -> list.contains(SERVER), 15000);
            assertEquals("[{\"FriendlyName\":\"" + SERVER + "\",\"UDN\":\"" + udn + "\"}]", servers);
            // openServer answers by evaluating JavaScript in the page, so the looper is idled
            // before the last evaluated script is read.
            AppStart.fromPage(() -> {
                upnp.openServer(udn);
                return null;
            });
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("stbUPnP.onOpenServer([{\"Resources\":[],\"ID\":\"Films\",\"Title\":\"Films\",\"ContentType\":62}], false)",
                    shadowOf(start.webView).getLastEvaluatedJavascript());

            // Under /media/UPnP/ each server is a folder named by its friendly name; every dirs
            // list ends with an empty entry.
            assertEquals("var dirs = [\"" + SERVER + "/\",\"\"]; var files = [];",
                    AppStart.fromPage(() -> gstb.ListDir("/media/UPnP/")));
            assertEquals("var dirs = [\"Films/\",\"\"]; var files = [];",
                    AppStart.fromPage(() -> gstb.ListDir("/media/UPnP/" + SERVER + "/")));
            // From here on only .ts and .mkv files are listed; both test files pass the filter.
            gstb.SetListFilesExt(".ts .mkv");
            String listing = AppStart.fromPage(() -> gstb.ListDir("/media/UPnP/" + SERVER + "/Films/"));
            assertTrue(listing, listing.startsWith("var dirs = [\"\"]; var files = [{\"name\":\"one.ts\",\"size\":1000,"));
            assertTrue(listing, listing.contains("{\"name\":\"two.ts\",\"size\":2500,"));
            // A folder the server lacks lists as empty instead of failing.
            assertEquals("var dirs = [\"\"]; var files = [];",
                    AppStart.fromPage(() -> gstb.ListDir("/media/UPnP/" + SERVER + "/Nothing/")));

            AppStart.fromPage(() -> {
                // Playing a /media/UPnP path hands the player the server's HTTP resource on
                // loopback, with any port.
                players.play("{\"uri\":\"/media/UPnP/" + SERVER + "/Films/two.ts\"}");
                return null;
            });
            String played = players.getPlayer().mediaUrl();
            assertTrue(played, played.matches("http://127\\.0\\.0\\.1:\\d+/Films/two\\.ts"));
            // gSTB.Play of such a file plays its resource too.
            AppStart.fromPage(() -> {
                // Play takes a word before the path; the looper is idled so the player has started
                // before its URL is read.
                gstb.Play("auto /media/UPnP/" + SERVER + "/Films/one.ts");
                return null;
            });
            shadowOf(Looper.getMainLooper()).idle();
            played = players.getPlayer().mediaUrl();
            assertTrue(played, played.matches("http://127\\.0\\.0\\.1:\\d+/Films/one\\.ts"));
        } finally {
            server.destroy();
            server.waitFor();
        }
    }

    /** Starts stubs/upnp/MediaServer in its own Java process, on the interfaces this run's properties name. */
    static Process startMediaServer(File root, String name) throws Exception {
        List<String> command = new ArrayList<>();
        // Runs the java binary of the JVM running the tests.
        command.add(System.getProperty("java.home") + "/bin/java");
        command.add("-cp");
        // Without Android's classes: org.jupnp would take the process for an Android one.
        command.add(String.join(File.pathSeparator, Arrays.stream(System.getProperty("surefire.test.class.path",
                System.getProperty("java.class.path")).split(File.pathSeparator))
                .filter(entry -> !entry.contains("android-all")).toArray(String[]::new)));
        // Discovery stays on loopback unless the run's system properties name other interfaces or
        // addresses.
        command.add("-Dorg.jupnp.network.useInterfaces=" + System.getProperty("org.jupnp.network.useInterfaces", "lo"));
        command.add("-Dorg.jupnp.network.useAddresses=" + System.getProperty("org.jupnp.network.useAddresses", "127.0.0.1"));
        command.add("upnp.MediaServer");
        command.add(root.getPath());
        command.add(name);
        // Standard error is merged into the output, so the loop below sees every line and the
        // child cannot block on a full error pipe.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), UTF_8));
        // Reads until the server prints ready; a null line means its output closed, so the test
        // waits for it to exit and reports the exit code.
        for (String line = out.readLine(); !"ready".equals(line); line = out.readLine()) {
            if (line == null) {
                throw new IllegalStateException("The media server stand-in did not start: " + process.waitFor());
            }
        }
        return process;
    }
}
