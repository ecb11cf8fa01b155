/*
 * Runs a samba server through stubs/smb/samba.sh and seeds its share folder with a subfolder, a
 * .ts file and a .txt file. It then checks gSTB's answers, given as JSON or as listing script
 * text. The checks cover shares by IP address and by name, a refused host, mounting and listing
 * with an extension filter, a failed mount, and browsing of work groups and servers. The finally
 * block stops the server only when this test started it.
 */
package com.telvovia.stbemu;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import unnamed.PowerJsBridge;

/**
 * The page's SMB calls (gSTB) from the start against Debian's samba (stubs/smb/samba.sh: server
 * STBSMB, 10.213.7.2, work group STBTEST, guest share "public", in a private network namespace).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h720dp-land")
public class SmbSharesTest {

    @Test
    public void pageBrowsesMountsAndListsAShare() throws Exception {
        // started is true only when the script's last line reads started, so a server that was
        // already running is left alone in finally.
        boolean started = "started".equals(samba("start"));
        try (AppStart start = AppStart.start("")) {
            File share = new File("/tmp/stbemu-smb/share");
            new File(share, "Films").mkdir();
            Files.write(new File(share, "one.ts").toPath(), new byte[1000]);
            Files.write(new File(share, "notes.txt").toPath(), "notes".getBytes(UTF_8));
            PowerJsBridge gstb = start.object("gSTB");
            // With this filter only .ts files are listed, which is why notes.txt is absent from
            // the listing below.
            gstb.SetListFilesExt(".ts");

            String shares = AppStart.fromPage(() -> gstb.GetSmbShares("{\"server\":\"10.213.7.2\"}"));
            assertEquals("{\"result\":{\"shares\":[\"public\"],\"serverIP\":\"10.213.7.2\"}}", shares);
            String refused = AppStart.fromPage(() -> gstb.GetSmbShares("{\"server\":\"127.0.0.1\"}"));
            // The answer to the refused host still has a shares key, as an empty array, next to an
            // errMsg that names the address.
            assertTrue(refused, refused.matches("\\{\"result\":\\{\"errMsg\":\"Failed to connect: .*127\\.0\\.0\\.1.*\",\"shares\":\\[]}}"));

            assertEquals("Ok", AppStart.fromPage(() -> gstb.RDir("mount cifs //10.213.7.2/public /ram/mnt/smb username=,password=")));
            String listing = AppStart.fromPage(() -> gstb.ListDir("/ram/mnt/smb/"));
            // Folders come first, each with a trailing slash and an empty string after the last
            // one; files follow as objects, and the 1000 checked next is one.ts's size in bytes.
            assertTrue(listing, listing.startsWith("var dirs = [\"Films/\",\"\"]; var files = [{\"name\":\"one.ts\","));
            assertTrue(listing, listing.contains("1000") && !listing.contains("notes.txt"));
            assertEquals("Error: mount failed", AppStart.fromPage(() -> gstb.RDir("mount cifs //10.213.7.2/nothing /ram/mnt/none")));

            // Browsing answers once nmbd is the browse master (already so when .ci/run started samba).
            String groups = AppStart.askUntil(gstb::GetSmbGroups, answer -> answer.contains("STBTEST"), 60000);
            assertEquals("{\"result\":[\"STBTEST/\"],\"errMsg\":\"\"}", groups);
            assertEquals("{\"result\":[\"STBSMB/\"],\"errMsg\":\"\"}",
                    AppStart.fromPage(() -> gstb.GetSmbServers("{\"group\":\"STBTEST/\"}")));
            assertEquals("{\"result\":[\"STBSMB/\"],\"errMsg\":\"\"}", AppStart.fromPage(() -> gstb.GetSmbServers("{}")));
            assertEquals("{\"result\":{\"shares\":[\"public\"],\"serverIP\":\"10.213.7.2\"}}",
                    AppStart.fromPage(() -> gstb.GetSmbShares("{\"server\":\"STBSMB\"}")));
        } finally {
            if (started) {
                samba("stop");
            }
        }
    }

    /** Runs stubs/smb/samba.sh; gives the last line it prints. */
    private static String samba(String command) throws Exception {
        Process process = new ProcessBuilder("bash", "stubs/smb/samba.sh", command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes(), UTF_8).trim();
        // A non-zero exit fails the test, with the script's whole output as the message.
        assertEquals(out, 0, process.waitFor());
        // For single-line output lastIndexOf returns -1, so substring(0) returns the whole line.
        return out.substring(out.lastIndexOf('\n') + 1);
    }
}
