/*
 * Checks the download queue the page drives through stbDownloadManager against a file the test
 * portal serves and a local HTTP server that never stops sending. Jobs are added, started, polled,
 * stopped and deleted through the bridge. Their state comes back as JSON text from GetQueueInfo,
 * which `jobs` parses and `job` searches by file path. `finished` polls one job until it has
 * settled. The test's steps share the bridge, the queue and the two target files, so each step
 * depends on the queue left by the one before it.
 */
package com.telvovia.stbemu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import unnamed.DownloadJobBridge;

/** Downloads the page asks for (stbDownloadManager) and their state as the page reads it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h720dp-land")
public class DownloadsTest {

    @Test
    public void downloadsKeepTheFileAndReportTheirState() throws Exception {
        // The `try` closes the started app when the test ends, whether it passes or fails.
        try (AppStart start = AppStart.start("")) {
            DownloadJobBridge downloads = start.object("stbDownloadManager");
            File folder = RuntimeEnvironment.getApplication().getFilesDir();
            File target = new File(folder, "download.txt");
            String url = start.portal.url() + "download.txt";

            // AddJob only queues the job; nothing is fetched until StartJob is called with the id
            // the queue gives the job.
            assertTrue(downloads.AddJob(url, target.getPath()));
            // An empty filter lists every job, and the queue is empty before this, so element 0 is
            // the job just added.
            JsonObject job = jobs(downloads.GetQueueInfo("")).get(0).getAsJsonObject();
            // Ids are read and passed back as doubles, the type the bridge takes, so they are
            // never converted to int.
            double id = job.get("id").getAsDouble();
            assertTrue(downloads.StartJob(id));
            // State 0 with progress 100 is what the test expects of a complete download, and the
            // file must match the portal's stub byte for byte.
            job = finished(downloads, id);
            assertEquals(0, job.get("state").getAsInt());
            assertEquals(100, job.get("progressPct").getAsInt());
            byte[] expected = Files.readAllBytes(new File("stubs/portal/download.txt").toPath());
            assertArrayEquals(expected, Files.readAllBytes(target.toPath()));
            // Started again (as often as the page likes), it downloads again.
            assertTrue(target.delete());
            // Once the file is deleted, StartJob is repeated every 20 ms, idling the main looper
            // between calls, until the file is as long as the original or 10 seconds pass.
            long end = System.currentTimeMillis() + 10000;
            while (target.length() < expected.length && System.currentTimeMillis() < end) {
                assertTrue(downloads.StartJob(id));
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(0, finished(downloads, id).get("state").getAsInt());
            assertEquals(expected.length, target.length());

            // A path no file can be written to: the job fails.
            File unwritable = new File(target, "under-a-file.txt");
            // `target` is now an ordinary file, so no file can be created under it, but AddJob
            // still accepts the path.
            assertTrue(downloads.AddJob(url, unwritable.getPath()));
            JsonArray all = jobs(downloads.GetQueueInfo(""));
            assertEquals(2, all.size());
            // There are now two jobs, so the failed job is found by its path rather than by its
            // position.
            double failedId = job(all, unwritable).get("id").getAsDouble();
            assertTrue(downloads.StartJob(failedId));
            // The test expects state 5 when the target cannot be written.
            assertEquals(5, finished(downloads, failedId).get("state").getAsInt());

            // Deleting a job with its file; a new job takes a new id.
            assertTrue(downloads.DeleteJob(id, true));
            // Passing true to DeleteJob removes the downloaded file along with the job.
            assertFalse(target.exists());
            // The deleted job's id, started or asked for, is no job.
            assertTrue(downloads.StartJob(id));
            // StartJob still returns true for the deleted id, and an id filter with no matching
            // job yields an empty array, not an error.
            assertEquals(0, jobs(downloads.GetQueueInfo(String.valueOf(id))).size());
            assertTrue(downloads.AddJob(url, target.getPath()));
            all = jobs(downloads.GetQueueInfo(""));
            // The count is still 2, the failed job and the new one, which shows the deleted job
            // left the queue.
            assertEquals(2, all.size());
            double lastId = job(all, target).get("id").getAsDouble();
            // A delta of 0 makes this an exact comparison of the two double ids.
            assertNotEquals(failedId, lastId, 0);

            // StopJob stops a download that is still running, and the next job starts at once.
            HttpServer endless = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            // Port 0 asks the system for any free loopback port. The handler sends 1000 zero bytes
            // every 20 ms until a write fails because the client has closed the connection.
            endless.createContext("/", exchange -> {
                exchange.sendResponseHeaders(200, 0);
                try (OutputStream out = exchange.getResponseBody()) {
                    while (true) {
                        out.write(new byte[1000]);
                        out.flush();
                        Thread.sleep(20);
                    }
                } catch (IOException | InterruptedException stopped) {
                    // the download is over
                }
            });
            // A cached pool runs the never-ending handler on its own thread, so the server can
            // take other exchanges while it runs.
            endless.setExecutor(Executors.newCachedThreadPool());
            endless.start();
            try {
                File stream = new File(folder, "stream.ts");
                assertTrue(downloads.AddJob("http://127.0.0.1:" + endless.getAddress().getPort() + "/", stream.getPath()));
                double streamId = job(jobs(downloads.GetQueueInfo("")), stream).get("id").getAsDouble();
                assertTrue(downloads.StartJob(streamId));
                // The job is stopped only after some bytes have arrived, so the stop ends a
                // transfer that is actually in progress.
                assertTrue(AppStart.waitFor(() -> stream.length() > 0));
                assertTrue(downloads.StopJob(streamId));
                // The reported text moves away from "Running..." once the stop has taken effect. A
                // stopped job reports state 0, the same as a finished one, so only the text tells
                // them apart.
                assertTrue(AppStart.waitFor(() -> !"Running...".equals(jobs(downloads.GetQueueInfo(String.valueOf(streamId)))
                        .get(0).getAsJsonObject().get("stateStr").getAsString())));
                JsonObject stopped = jobs(downloads.GetQueueInfo(String.valueOf(streamId))).get(0).getAsJsonObject();
                assertEquals("0 Stopped", stopped.get("state").getAsInt() + " " + stopped.get("stateStr").getAsString());
                // The size is recorded just after the stop. If it is unchanged after the next job
                // has run to the end, nothing was written to the stream after StopJob.
                long size = stream.length();
                assertTrue(downloads.StartJob(lastId));
                assertEquals(0, finished(downloads, lastId).get("state").getAsInt());
                assertEquals(expected.length, target.length());
                assertEquals(size, stream.length());
            } finally {
                // Stopping with a delay of 0 closes the server at once, even though its handler
                // never returns by itself.
                endless.stop(0);
            }
        }
    }

    /**
     * Matches on the exact `filePath` string the bridge reports. An AssertionError with the whole
     * queue stands in for a missing job, so a failed lookup shows what was listed.
     */
    private static JsonObject job(JsonArray jobs, File file) {
        for (JsonElement each : jobs) {
            if (each.getAsJsonObject().get("filePath").getAsString().equals(file.getPath())) {
                return each.getAsJsonObject();
            }
        }
        throw new AssertionError("no job for " + file + " in " + jobs);
    }

    /**
     * GetQueueInfo returns its JSON as text, and the top level is always read as an array.
     */
    private static JsonArray jobs(String queueInfo) {
        return JsonParser.parseString(queueInfo).getAsJsonArray();
    }

    /** The job's state once it no longer runs (the page polls GetQueueInfo). */
    private static JsonObject finished(DownloadJobBridge downloads, double id) throws Exception {
        // The loop first idles the main looper, then waits 20 ms before each read, so work the
        // download posts can land. It keeps polling while the state is 2 or the text reads
        // "Stopped". The text check is needed because a stopped job already reports state 0.
        long end = System.currentTimeMillis() + 10000;
        JsonObject job;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            job = jobs(downloads.GetQueueInfo(String.valueOf(id))).get(0).getAsJsonObject();
        } while (job.get("state").getAsInt() == 2 || "Stopped".equals(job.get("stateStr").getAsString())
                && System.currentTimeMillis() < end);
        return job;
    }
}
