/*
 * Drives the page's PVR object through a started app, calling it as the page would through
 * AppStart.fromPage and reading back the JSON text it returns. The first test covers task
 * bookkeeping only: ids in creation order, lookups by id and by an id list, moving an end time,
 * removal, the notification a kept task shows, and the negative codes for bad input. The second
 * test records for real: ffmpeg makes a short MPEG-TS file, a loopback HTTP server sends it
 * slowly, and one task points at it while another points at a closed port. Times travel as
 * yyyyMMddHHmmss text in the default locale and zone, so format and time must read them the same
 * way the tasks do.
 */
package com.telvovia.stbemu.pvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;

import com.sun.net.httpserver.HttpServer;
import com.telvovia.stbemu.AppStart;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.PvrTaskBridge;

/**
 * The page's PVR object (pvrManager) on the started app, backed by the bound MagPvrService: the
 * tasks the page keeps and the recordings ffmpeg (Debian's, through stbemu.ffmpeg) makes of them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h720dp-land")
public class PvrManagerTest {
    /**
     * Port 1 on loopback; in the first test this URL is only stored and read back, since every
     * task there lies in 2099.
     */
    private static final String URL = "http://127.0.0.1:1/channel";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void pageKeepsItsTasks() throws Exception {
        try (AppStart start = AppStart.start("")) {
            PvrTaskBridge pvr = start.object("pvrManager");
            // Both tasks cover the same hour in 2099, so they are only waiting; ids come back as
            // strings, starting at "1".
            String first = AppStart.fromPage(() -> pvr.CreateTask(URL, "/media/USB-1/a.ts", "20990101100000", "20990101110000"));
            String second = AppStart.fromPage(() -> pvr.CreateTask(URL, "/media/USB-1/b.ts", "20990101100000", "20990101110000"));
            assertEquals(Arrays.asList("1", "2"), Arrays.asList(first, second));
            assertEquals(2, new JSONArray(AppStart.fromPage(pvr::GetAllTasks)).length());
            JSONArray byIds = new JSONArray(AppStart.fromPage(() -> pvr.GetTasksByIDs("[2]")));
            assertEquals(1, byIds.length());
            assertEquals(2, byIds.getJSONObject(0).getInt("id"));
            JSONObject task = new JSONObject(AppStart.fromPage(() -> pvr.GetTaskByID(first)));
            assertEquals(URL, task.getString("url"));
            // stopTime is epoch milliseconds, and time() derives it from the same text in the
            // default zone, so the check holds in any time zone.
            assertEquals(time("20990101110000"), task.getLong("stopTime"));

            // ChangeEndTime gives 0 when it accepts the change; the new end is then read back to
            // show it was stored.
            assertEquals(0, (int) AppStart.fromPage(() -> pvr.ChangeEndTime(first, "20990101120000")));
            assertEquals(time("20990101120000"), new JSONObject(AppStart.fromPage(() -> pvr.GetTaskByID(first))).getLong("stopTime"));
            AppStart.fromPage(() -> {
                // Type 0 removes only the task; type 2, used in the second test, also deletes the
                // task's file.
                pvr.RemoveTask(first, 0);
                return null;
            });
            JSONArray left = new JSONArray(AppStart.fromPage(pvr::GetAllTasks));
            assertEquals(1, left.length());
            assertEquals(2, left.getJSONObject(0).getInt("id"));
            // The scheduled task shows its notification, which leads back to the activity.
            NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // Looked up under id 2, the id of the task that is still kept after task 1 was
            // removed.
            assertNotNull(shadowOf(notifications).getNotification(2).contentIntent);

            // An unknown id gives an empty object on lookup and -4 on an end-time change; the
            // creates below give -3 for an end before the start, -5 for a path outside
            // /media/USB-1 and -1 for a start that does not parse.
            assertEquals("{}", AppStart.fromPage(() -> pvr.GetTaskByID("7")));
            assertEquals(-4, (int) AppStart.fromPage(() -> pvr.ChangeEndTime("7", "20990101120000")));
            assertEquals("-3", AppStart.fromPage(() -> pvr.CreateTask(URL, "/media/USB-1/c.ts", "20990101110000", "20990101100000")));
            assertEquals("-5", AppStart.fromPage(() -> pvr.CreateTask(URL, "/data/c.ts", "20990101100000", "20990101110000")));
            assertEquals("-1", AppStart.fromPage(() -> pvr.CreateTask(URL, "/media/USB-1/c.ts", "tomorrow", "20990101110000")));
            // Called directly, not through fromPage; with one task still kept and the limit
            // lowered to 1, an otherwise valid create returns -9.
            pvr.SetMaxRecordingCnt(1);
            assertEquals("-9", AppStart.fromPage(() -> pvr.CreateTask(URL, "/media/USB-1/c.ts", "20990101100000", "20990101110000")));
        }
    }

    /**
     * A live stream on 127.0.0.1 is recorded; a task added meanwhile for a refused address fails
     * with its code and keeps it past its end time, and leaves the first recording running.
     */
    @Test
    public void recordsLiveStreams() throws Exception {
        // Debian's ffmpeg stands in for the app's own bin/ffmpeg.
        String ffmpeg = System.getProperty("stbemu.ffmpeg", "/usr/bin/ffmpeg");
        File media = new File(temp.getRoot(), "live.ts");
        // A two-second 160x120 test pattern at 10 frames per second, written as MPEG-TS into the
        // temporary folder; a non-zero exit fails the test before any server starts.
        Process make = new ProcessBuilder(ffmpeg, "-v", "error", "-f", "lavfi", "-i",
                "testsrc=duration=2:size=160x120:rate=10", "-f", "mpegts", media.getPath()).inheritIO().start();
        assertEquals(0, make.waitFor());
        byte[] stream = Files.readAllBytes(media.toPath());
        // Counts requests so the test can wait for the recorder to connect and later check it
        // connected just once.
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system choose a free loopback port; a backlog of 0 means the default.
        HttpServer live = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        live.createContext("/live.ts", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                // Sent over two seconds, as a live channel would be.
                for (int i = 0; i < stream.length; i += stream.length / 10 + 1) {
                    // Math.min trims the last chunk to what is left of the file.
                    out.write(stream, i, Math.min(stream.length / 10 + 1, stream.length - i));
                    out.flush();
                    Thread.sleep(200);
                }
            } catch (InterruptedException e) {
                // The catch sits outside the loop, so an interrupt from shutdownNow ends the send;
                // the flag is set again for the pool thread.
                Thread.currentThread().interrupt();
            }
        });
        // A cached pool gives each exchange its own thread, so one slow send does not hold up
        // another request.
        ExecutorService sender = Executors.newCachedThreadPool();
        live.setExecutor(sender);
        live.start();
        int refused;
        // Bound and closed at once, the socket leaves a loopback port with no listener, so a
        // connection to it is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            refused = closed.getLocalPort();
        }
        // The app's folder on the storage volume is a USB disk: /media/USB-1/ is that volume.
        File volume = Environment.getExternalStoragePublicDirectory(null);
        ShadowEnvironment.setExternalStorageRemovable(new File(volume, "Android/data/com.telvovia.stbemu"), true);
        // The property is cleared in finally, so no other test sees this ffmpeg choice.
        System.setProperty("stbemu.ffmpeg", ffmpeg);
        try (AppStart start = AppStart.start("")) {
            PvrTaskBridge pvr = start.object("pvrManager");
            // The end lies eight seconds out, longer than the roughly two-second stream takes to
            // arrive.
            long now = System.currentTimeMillis();
            String recording = AppStart.fromPage(() -> pvr.CreateTask("http://127.0.0.1:" + live.getAddress().getPort()
                    + "/live.ts", "/media/USB-1/live.ts", format(now), format(now + 8000)));
            // Waits until the recorder has opened its request before the second task is added.
            assertTrue(AppStart.waitFor(() -> requests.get() > 0));
            // Its end time, in whole seconds, comes two to three seconds from now.
            String failEnd = format(System.currentTimeMillis() + 3000);
            String failing = AppStart.fromPage(() -> pvr.CreateTask("http://127.0.0.1:" + refused + "/live.ts",
                    "/media/USB-1/refused.ts", format(now), failEnd));
            // Waits until half a second past the failing task's end and until the recording task
            // reports state 4, so both outcomes are settled before they are checked.
            assertTrue(AppStart.waitFor(() -> System.currentTimeMillis() > time(failEnd) + 500 && task(pvr, recording).getInt("state") == 4));

            // Still one request: adding the failing task did not restart or disturb the first
            // recording's connection.
            assertEquals(1, requests.get());
            // Half the source size is a loose bound, so the recorded file need not match the
            // source byte for byte.
            assertTrue(new File(volume, "live.ts").length() > stream.length / 2);
            assertEquals(0, task(pvr, recording).getInt("errorCode"));
            assertEquals(3, task(pvr, failing).getInt("state"));
            // The failing task keeps state 3 and code -7 even after its end time has passed.
            assertEquals(-7, task(pvr, failing).getInt("errorCode"));

            // Removed with type 2, the task's file goes too.
            AppStart.fromPage(() -> {
                pvr.RemoveTask(recording, 2);
                return null;
            });
            assertEquals("{}", AppStart.fromPage(() -> pvr.GetTaskByID(recording)));
            assertFalse(new File(volume, "live.ts").exists());
        } finally {
            // Runs even when an assertion fails: the property is cleared, the server stops at once
            // and any handler still sending is interrupted.
            System.clearProperty("stbemu.ffmpeg");
            live.stop(0);
            sender.shutdownNow();
        }
    }

    /**
     * The task's current state, read through the page thread like every other call.
     */
    private static JSONObject task(PvrTaskBridge pvr, String id) throws Exception {
        return new JSONObject(AppStart.fromPage(() -> pvr.GetTaskByID(id)));
    }

    /**
     * Drops milliseconds, so a time formatted and parsed back can come out up to 999 ms earlier.
     */
    private static String format(long time) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date(time));
    }

    /**
     * The inverse of format, in the same locale and zone; text such as "tomorrow" throws
     * ParseException.
     */
    private static long time(String text) throws Exception {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).parse(text).getTime();
    }
}
