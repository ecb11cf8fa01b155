/*
 * Exercises the native XMLHttpRequest bridge that the page gets when a profile enables fix_ajax.
 * Requests are created, opened and sent on the page thread, then awaited until readyState reaches
 * 4 for done or -1 for failed. The first test checks status, body, headers, the state pushed to
 * the page as scripts, reuse of one request object, and the failure cases. The second routes
 * requests through a proxy server so that Stalker replies reach the playlist and start the login
 * screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.telvovia.stbemu.AppStart;
import com.telvovia.stbemu.RecordingWebView;
import com.telvovia.stbemu.activities.StalkerLoginActivity;

import java.io.File;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import portal.PortalServer;

/**
 * The page's native XMLHttpRequest (MyXMLHttpRequestHelper, on with the profile's fix_ajax) and the
 * Stalker replies it sees.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h720dp-land", shadows = RecordingWebView.class)
public class XhrTest {

    @Test
    public void asyncRequestsPushTheirStateToThePage() throws Exception {
        // fix_ajax is set on the profile before start, so the page gets the helper object.
        try (AppStart start = AppStart.start("", profile -> profile.fix_ajax = true)) {
            XhrBridge helper = start.object("MyXMLHttpRequestHelper");
            String portal = start.portal.url();

            XhrRequest page = request(helper, "page", portal, "second.html");
            assertEquals(200, page.getStatus());
            assertTrue(page.getResponseText(), page.getResponseText().contains("Second page"));
            // Header values as the server sent them ("Tue, 04 ...").
            assertEquals(page.response.header("Date"), page.getResponseHeader("date"));
            // RecordingWebView collects every evaluated script; a finished request pushes
            // readyState 4 into the page's _requests entry under its name.
            assertTrue(RecordingWebView.scripts.toString(), RecordingWebView.scripts.stream()
                    .anyMatch(s -> s.contains("XMLHttpRequest._requests['page'].readyState = 4;")));

            // The same object opened again: a POST, then a GET, which goes out as a GET.
            for (String method : new String[] {"POST", "GET"}) {
                // Each round reuses the same object, with a body sent both times, and waits for
                // readyState 4 before reading the method of the request that went out.
                AppStart.fromPage(() -> {
                    page.open(method, "second.html", true);
                    page.send("a=1");
                    return null;
                });
                AppStart.waitFor(() -> page.getReadyState() == 4);
                assertEquals(method, page.response.request().method());
            }

            // An HTTP error still completes, with readyState 4 and the status code.
            XhrRequest missing = request(helper, "missing", portal, "missing.html");
            assertEquals(4, missing.getReadyState());
            assertEquals(404, missing.getStatus());

            // Binds a free port and closes it again, so the request goes to a port where nothing
            // listens and fails with -1.
            int closed;
            try (ServerSocket socket = new ServerSocket(0)) {
                closed = socket.getLocalPort();
            }
            XhrRequest refused = request(helper, "refused", portal, "http://127.0.0.1:" + closed + "/c/");
            assertEquals(-1, refused.getReadyState());
            assertTrue(RecordingWebView.scripts.stream()
                    .anyMatch(s -> s.contains("XMLHttpRequest._requests['refused'].readyState = -1;")));

            // A missing file under the page's local web folder fails the same way, rather than
            // completing with an error status.
            XhrRequest noFile = request(helper, "noFile", portal, "file:///home/web/missing.html");
            assertEquals(-1, noFile.getReadyState());
        }
    }

    @Test
    public void stalkerRepliesFillThePlaylistAndAskForLogin() throws Exception {
        // The profile's proxy: a second stand-in, which answers by the path of the URL asked for.
        PortalServer proxy = PortalServer.start(0, new File("stubs/portal/index.html"));
        // Takes the port from a URL ending in :port/c/; for example, a URL ending in :41000/c/
        // gives 41000.
        int proxyPort = Integer.parseInt(proxy.url().replaceAll(".*:(\\d+)/c/", "$1"));
        // The start text sets the profile's proxy to that server, and use_http_proxy below
        // switches its use on.
        try (AppStart start = AppStart.start("    proxy: {host: 127.0.0.1, port: " + proxyPort + "}\n", profile -> {
            profile.fix_ajax = true;
            profile.use_alt_stalker_auth_dialog = true;
            profile.use_http_proxy = true;
        })) {
            XhrBridge helper = start.object("MyXMLHttpRequestHelper");
            // A name no resolver knows: only the proxy answers it.
            String base = "http://portal.invalid/c/";
            String api = "http://portal.invalid/stalker_portal/server/load.php";

            // The app reads the get_all_channels reply as it passes and fills the playlist of the
            // portal's players from it.
            XhrRequest channels = request(helper, "channels", base, api + "?type=itv&action=get_all_channels");
            assertEquals(200, channels.getStatus());
            // The portal tells which channel plays; the playlist of the portal's players knows it.
            Playlist playlist = ((PlayerManager) AppHolder.instance.getNavigationRegistry()).playlist;
            // Every 20 ms, for up to 5 seconds, sends the play log for content_id 2, since the
            // playlist is filled asynchronously; that item must end up current.
            long end = System.currentTimeMillis() + 5000;
            while (playlist.getCurrentItem() == null && System.currentTimeMillis() < end) {
                helper.createRequest("play", base).open("GET", api + "?type=stb&action=log&real_action=play&content_id=2", true);
                Thread.sleep(20);
            }
            assertNotNull("the channels reply filled no playlist", playlist.getCurrentItem());
            assertEquals("Second channel", playlist.getCurrentItem().getTitle());

            shadowOf(start.activity).clearNextStartedActivities(); // what the start itself opened
            // The get_profile reply makes the app start StalkerLoginActivity with the URL that was
            // asked for.
            request(helper, "profile", base, api + "?type=stb&action=get_profile");
            // The reply is looked at after the page has it.
            Intent login = null;
            // Polls for up to 5 seconds, idling the main looper each time, since the activity
            // start is posted there.
            end = System.currentTimeMillis() + 5000;
            while (login == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                login = shadowOf(start.activity).getNextStartedActivity();
            }
            assertNotNull("no login screen", login);
            assertEquals(StalkerLoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals(api + "?type=stb&action=get_profile", login.getStringExtra("url"));
        } finally {
            proxy.stop();
        }
    }

    /** The page's XMLHttpRequest (MyXMLHttpRequestHelper): opened, sent, and waited for to end (readyState 4 or -1). */
    static XhrRequest request(XhrBridge helper, String name, String baseUrl, String url) throws Exception {
        // The request is created and sent on the page thread, then waited for until it ends; the
        // final idle lets the scripts posted to the page run before the caller checks them.
        XhrRequest xhr = AppStart.fromPage(() -> helper.createRequest(name, baseUrl));
        AppStart.fromPage(() -> {
            xhr.open("GET", url, true);
            xhr.send();
            return null;
        });
        AppStart.waitFor(() -> xhr.getReadyState() == 4 || xhr.getReadyState() == -1);
        shadowOf(Looper.getMainLooper()).idle();
        return xhr;
    }
}
