package unnamed;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.Menu;
import android.view.MenuItem;

import androidx.test.platform.app.InstrumentationRegistry;

import com.telvovia.stbemu.AppStart;
import com.telvovia.stbemu.R;
import com.telvovia.stbemu.RecordingWebView;
import com.telvovia.stbemu.activities.MainActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import portal.PortalServer;

/**
 * The players from the start: the profile's player, the page's gSTB and stbPlayerManager, the
 * media-player menu, the background. Streams come from a small server of the test on 127.0.0.1;
 * under Robolectric the internal player is Robolectric's MediaPlayer, told the stream's length.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h720dp-land", shadows = RecordingWebView.class)
public class PlayersTest {

    private final List<Integer> states = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void clear() {
        RecordingWebView.scripts.clear();
    }

    @Test
    public void profilesPlayerIsCurrentAndMenuPickIsSaved() throws Exception {
        try (AppStart start = AppStart.start("")) {
            NavigationRegistry registry = start.activity.playerRegistry;
            // The profile's player (a new profile's is ijk) is the one the page's objects use.
            assertTrue(registry.createDefault() instanceof IjkMediaPlayerImpl);
            assertEquals("ijk", registry.getName());
            // It keeps the video box its view seeded.
            PlayerSettings2 box = registry.createDefault().getSettings();
            assertTrue(box.getAudioTrack() > 0 && box.getSubtitleTrack() > 0);

            // The audio menu titles its track by its name.
            Menu audio = open(start, R.id.menu_select_audio);
            assertEquals("unknown", audio.getItem(0).getTitle().toString());

            // One id per player in the media-player menu; a pick is the live player and is saved.
            Menu players = open(start, R.id.menu_select_player);
            Set<Integer> ids = new HashSet<>();
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < players.size(); i++) {
                ids.add(players.getItem(i).getItemId());
                titles.add(players.getItem(i).getTitle().toString());
            }
            assertEquals(players.size(), ids.size());
            assertTrue(titles.toString(), titles.stream().anyMatch(title -> title.startsWith("ExoPlayer")));
            pick(start, "internal");
            assertTrue(registry.createDefault() instanceof MediaPlayerPlayer);
            assertEquals("internal", savedMediaPlayer(start));

            // (Robolectric's MediaPlayer has no position without a source, which onPause reads
            // when it releases the stream in the background.)
            AppHolder.instance.getAppComponent3().getSettings().pause_media_in_background = false;
            // The player the settings choose for the profile is the live one when the app is back; one
            // the registry doesn't know is the default, exo.
            start.activity.settings.getCurrentProfile().setPlayerId("no-such-player");
            Instrumentation android = InstrumentationRegistry.getInstrumentation();
            android.callActivityOnPause(start.activity);
            android.callActivityOnResume(start.activity);
            assertTrue(registry.createDefault() instanceof ExoPlayerImpl);
            start.activity.settings.getCurrentProfile().setPlayerId("internal");

            // A recreated activity gets a player of its own.
            MainActivity old = start.activity;
            old.recreate();
            shadowOf(Looper.getMainLooper()).idle();
            BaseVideoPlayer player = (BaseVideoPlayer) registry.createDefault();
            assertTrue(player instanceof MediaPlayerPlayer);
            assertNotSame(old, player.getActivity());
            assertTrue(player.getActivity() instanceof MainActivity);
            assertFalse(player.getActivity().isDestroyed());
        }
    }

    @Test
    public void eachPlayerTellsThePageOnceAndAutoFallsBack() throws Exception {
        try (AppStart start = AppStart.start(""); Streams streams = new Streams()) {
            JsStbApi gstb = start.object("gSTB");
            PlayerBridge players = start.object("stbPlayerManager");
            start.activity.playerRegistry.getItemStates().subscribe(state -> {
                if (!state.isEnabled()) {
                    states.add(state.getCount());
                }
            });
            String live = streams.url("/live");
            String missing = streams.url("/missing");
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(live), new ShadowMediaPlayer.MediaInfo(60000, 0));

            for (String key : new String[]{"internal", "ijk", "exo", "mpv", "external", "auto"}) {
                pick(start, key);

                RecordingWebView.scripts.clear();
                AppStart.fromPage(() -> { gstb.Play(live); return null; });
                waitFor(() -> events(4) > 0);
                assertEquals(key, "[1, 1, 1, 1, 0]", "[" + events(7) + ", " + events(2) + ", " + events(4) + ", "
                        + scripts(".onPlayStart()") + ", " + events(5) + "]");
                assertTrue(key, gstb.IsPlaying());
                if (key.equals("exo")) {
                    // Another channel played while one plays: exo tells the page its start once.
                    RecordingWebView.scripts.clear();
                    AppStart.fromPage(() -> { gstb.Play(streams.url("/live2")); return null; });
                    waitFor(() -> events(4) > 0);
                    assertEquals("[1, 1, 1, 1]", "[" + events(7) + ", " + events(2) + ", " + events(4) + ", "
                            + scripts(".onPlayStart()") + "]");
                }

                // Pause: paused (4), nothing to the page; Continue: playing (external: 2), the start
                // events again; Stop: stopped (5). The same through gSTB and stbPlayerManager.
                String resumed = key.equals("external") ? "[2]" : "[8]";
                String[] expected = {"[4]", resumed, "[4]", resumed, "[5]"};
                Runnable[] steps = {gstb::Pause, gstb::Continue, players::pause, players::resume, gstb::Stop};
                for (int step = 0; step < steps.length; step++) {
                    RecordingWebView.scripts.clear();
                    states.clear();
                    Runnable call = steps[step];
                    AppStart.fromPage(() -> { call.run(); return null; });
                    waitFor(() -> !states.isEmpty());
                    assertEquals(key + " " + step, expected[step], states.toString());
                    int starts = step % 2;
                    assertEquals(key + " " + step, starts + "" + starts, events(4) + "" + scripts(".onPlayStart()"));
                }

                if (!key.equals("external") && !key.equals("auto")) {
                    RecordingWebView.scripts.clear();
                    AppStart.fromPage(() -> { gstb.Play(missing); return null; });
                    waitFor(() -> events(5) > 0);
                    assertEquals(key, "[1, 0]", "[" + events(5) + ", " + events(4) + "]");
                }
            }

            // auto: exo fails, ijk plays; then exo and ijk fail, mpv plays. The page sees no error.
            PlayerController2 auto = (PlayerController2) start.activity.playerRegistry.createDefault();
            for (int failures = 1; failures <= 2; failures++) {
                streams.fail.set(failures);
                streams.requests.set(0);
                RecordingWebView.scripts.clear();
                AppStart.fromPage(() -> { gstb.Play(live); return null; });
                waitFor(() -> events(4) > 0);
                assertEquals("[1, 0]", "[" + events(4) + ", " + events(5) + "]");
                assertEquals(failures + 1, streams.requests.get());
                assertSame(failures == 1 ? IjkMediaPlayerImpl.class : PlaybackService.class, auto.player.getClass());
                AppStart.fromPage(() -> { gstb.Stop(); return null; });
            }
        }
    }

    @Test
    public void playerObjectPositionsAndBackground() throws Exception {
        try (AppStart start = AppStart.start("")) {
            String url = "http://127.0.0.1/film.mp4";
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
            pick(start, "internal");

            PlayerBridge players = start.object("stbPlayerManager");
            AppStart.fromPage(() -> { players.play("{\"uri\": \"" + url + "\"}"); return null; });
            waitFor(() -> scripts(".onPlayStart()") > 0);
            assertEquals(1, scripts(".onPlayStart()"));
            // The device is kept awake while it plays.
            assertTrue(((BaseVideoPlayer) start.activity.playerRegistry.createDefault()).wakeLock.isHeld());
            // The media session sees it play.
            MediaSessionController session = (MediaSessionController)
                    ((BaseVideoPlayer) start.activity.playerRegistry.createDefault()).playerController;
            assertEquals(PlaybackStateCompat.STATE_PLAYING, session.mediaSession.getController().getPlaybackState().getState());

            JsStbApi gstb = start.object("gSTB");
            AppStart.fromPage(() -> gstb.SetPosTime(30));
            waitFor(() -> gstb.GetPosTime() == 30);
            assertEquals(50, (int) AppStart.fromPage(gstb::GetPosPercent));
            AppStart.fromPage(() -> gstb.SetPosPercent(25));
            waitFor(() -> gstb.GetPosTime() == 15);
            assertEquals(15, gstb.GetPosTime());
            AppStart.fromPage(() -> { gstb.SetPosPercentEx(5000); return null; });
            waitFor(() -> gstb.GetPosTime() == 30);
            assertEquals(30, gstb.GetPosTime());

            // In the background the stream is released 5 s back and comes back there.
            AppHolder.instance.getAppComponent3().getSettings().pause_media_in_background = true;
            Instrumentation android = InstrumentationRegistry.getInstrumentation();
            android.callActivityOnPause(start.activity);
            assertFalse(start.activity.playerRegistry.createDefault().isPlaying());
            android.callActivityOnResume(start.activity);
            waitFor(() -> start.activity.playerRegistry.createDefault().isPlaying());
            assertEquals(25, gstb.GetPosTime());
            assertEquals(25000L, savedResumeTime(start));

            // A new intent "init", as Android delivers it (pause, new intent, resume): the portal loads
            // again and the player stays stopped until the page plays.
            android.callActivityOnPause(start.activity);
            android.callActivityOnNewIntent(start.activity, new Intent().putExtra("action", "init"));
            android.callActivityOnResume(start.activity);
            AppStart.idleFor(300);
            assertFalse(start.activity.playerRegistry.createDefault().isPlaying());
            AppStart.fromPage(() -> { players.play("{\"uri\": \"" + url + "\"}"); return null; });
            waitFor(() -> start.activity.playerRegistry.createDefault().isPlaying());

            // With picture-in-picture on pause, pausing enters it and the stream plays on.
            AppHolder.instance.getAppComponent3().getSettings().pip_mode_on_pause = true;
            android.callActivityOnPause(start.activity);
            assertTrue(start.activity.isInPictureInPictureMode());
            assertTrue(start.activity.playerRegistry.createDefault().isPlaying());

            // A player picked while one plays opens the stream, and the page hears it start.
            RecordingWebView.scripts.clear();
            pick(start, "external");
            waitFor(() -> events(4) > 0);
            assertEquals(1, events(4));
        }
    }

    @Test
    public void streamAddressesAndTimeShift() throws Exception {
        try (AppStart start = AppStart.start("")) {
            JsStbApi gstb = start.object("gSTB");
            NavigationRegistry registry = start.activity.playerRegistry;
            // A multicast stream is opened as a multicast group, or through the profile's udpxy proxy.
            AppStart.fromPage(() -> { gstb.Play("udp://239.0.0.1:1234"); return null; });
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("udp://@239.0.0.1:1234", registry.createDefault().mediaUrl());
            StbProfile profile = (StbProfile) start.activity.settings.getCurrentProfile();
            profile.udpxy_enabled = true;
            profile.udpxy_url = "http://127.0.0.1:4022";
            AppStart.fromPage(() -> { gstb.Play("udp://239.0.0.2:1234"); return null; });
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("http://127.0.0.1:4022/udp/239.0.0.2:1234", registry.createDefault().mediaUrl());
            // The bare scheme plays the stream that plays now again.
            AppStart.fromPage(() -> { gstb.Play("http://"); return null; });
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("http://127.0.0.1:4022/udp/239.0.0.2:1234", registry.createDefault().mediaUrl());

            // timeShift's folder and switch are the profile's settings, as gSTB reads them.
            TimeShiftInterface timeShift = start.object("timeShift");
            AppStart.fromPage(() -> { timeShift.SetTimeShiftFolder("/media/USB-1/ts"); timeShift.TimeShiftOn(); return null; });
            JSONObject env = new JSONObject(AppStart.fromPage(() -> gstb.GetEnv("{\"varList\":[\"ts_path\",\"ts_on\"]}")))
                    .getJSONObject("result");
            assertEquals("/media/USB-1/ts true", env.getString("ts_path") + " " + env.getString("ts_on"));
        }
    }

    @Test
    public void aChannelKeepsThePlayerPickedForIt() throws Exception {
        // The Stalker portal's replies come through the profile's proxy, a second stand-in.
        PortalServer proxy = PortalServer.start(0, new File("stubs/portal/index.html"));
        int proxyPort = Integer.parseInt(proxy.url().replaceAll(".*:(\\d+)/c/", "$1"));
        try (AppStart start = AppStart.start("", profile -> {
            profile.media_player_per_channel = true;
            profile.fix_ajax = true;
            profile.use_http_proxy = true;
            profile.proxy_host = "127.0.0.1";
            profile.proxy_port = proxyPort;
        })) {
            XhrBridge page = start.object("MyXMLHttpRequestHelper");
            NavigationRegistry registry = start.activity.playerRegistry;
            Playlist playlist = ((PlayerManager) registry).playlist;
            portal(page, "type=itv&action=get_all_channels");
            for (long end = System.currentTimeMillis() + 5000; playlist.getCurrentItem() == null && System.currentTimeMillis() < end; ) {
                portal(page, "type=stb&action=log&real_action=play&content_id=1");
            }
            pick(start, "internal");

            // Another channel plays with the profile's player, the first one with its own again.
            portal(page, "type=stb&action=log&real_action=play&content_id=2");
            assertTrue(registry.createDefault() instanceof IjkMediaPlayerImpl);
            portal(page, "type=stb&action=log&real_action=play&content_id=1");
            assertTrue(registry.createDefault() instanceof MediaPlayerPlayer);
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(start.activity.getDatabasePath("stbemu.db").getPath(), null,
                    SQLiteDatabase.OPEN_READONLY);
                 Cursor row = db.rawQuery("SELECT c.MEDIA_PLAYER FROM profile_channels c JOIN profiles p ON c.PROFILE_ID = p._id"
                         + " WHERE p.NAME = ? AND c.CHANNEL_NUM = 1", new String[]{"Stand-in portal"})) {
                assertTrue(row.moveToFirst());
                assertEquals("internal", row.getString(0));
            }
        } finally {
            proxy.stop();
        }
    }

    /** The page's XMLHttpRequest of the Stalker API (query), sent and waited for. */
    private static void portal(XhrBridge page, String query) throws Exception {
        XhrTest.request(page, "stalker", "http://portal.invalid/c/", "http://portal.invalid/stalker_portal/server/load.php?" + query);
        AppStart.idleFor(150);
    }

    /** Opens a submenu of the toolbar's menu as a tap does: its action provider fills it. */
    private static Menu open(AppStart start, int id) {
        Menu menu = start.activity.primaryControls.getToolbar().getMenu();
        menu.performIdentifierAction(id, 0);
        return menu.findItem(id).getSubMenu();
    }

    /** Picks the player registered under key in the media-player menu. */
    private static void pick(AppStart start, String key) {
        String name = start.activity.playerRegistry.getRoutes().get(key).getRouteName();
        Menu players = open(start, R.id.menu_select_player);
        for (int i = 0; i < players.size(); i++) {
            MenuItem item = players.getItem(i);
            if (item.getTitle().toString().startsWith(name)) {
                players.performIdentifierAction(item.getItemId(), 0);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu item for " + key);
    }

    private static String savedMediaPlayer(AppStart start) {
        return savedProfileColumn(start, "MEDIA_PLAYER");
    }

    private static long savedResumeTime(AppStart start) {
        return Long.parseLong(savedProfileColumn(start, "VIDEO_RESUME_TIME"));
    }

    private static String savedProfileColumn(AppStart start, String column) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(start.activity.getDatabasePath("stbemu.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
             Cursor row = db.rawQuery("SELECT " + column + " FROM profiles WHERE NAME = ?", new String[]{"Stand-in portal"})) {
            assertTrue(row.moveToFirst());
            return row.getString(0);
        }
    }

    /** Idles the main looper until the condition holds, then a little longer for any repeat. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        AppStart.waitFor(condition);
        AppStart.idleFor(150);
    }

    /** How many times the page's stbEvent.onEvent got this event. */
    private static int events(int id) {
        return scripts("['onEvent'](" + id + ",");
    }

    private static int scripts(String part) {
        return (int) RecordingWebView.scripts.stream().filter(script -> script.contains(part)).count();
    }

    /**
     * Streams on 127.0.0.1: /live… answers and keeps sending (a live channel), anything else is not
     * found; the next {@code fail} requests are refused whatever they ask for.
     */
    static final class Streams implements AutoCloseable {
        final AtomicInteger fail = new AtomicInteger();
        final AtomicInteger requests = new AtomicInteger();
        private final ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        private final List<Socket> open = Collections.synchronizedList(new ArrayList<>());

        Streams() throws Exception {
            Thread accept = new Thread(() -> {
                try {
                    while (true) {
                        Socket socket = server.accept();
                        open.add(socket);
                        Thread answer = new Thread(() -> answer(socket));
                        answer.setDaemon(true);
                        answer.start();
                    }
                } catch (Exception closed) {
                    // the test is over
                }
            });
            accept.setDaemon(true);
            accept.start();
        }

        String url(String path) {
            return "http://127.0.0.1:" + server.getLocalPort() + path;
        }

        private void answer(Socket socket) {
            try {
                BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream(), US_ASCII));
                String path = request.readLine().split(" ")[1];
                while (!request.readLine().isEmpty()) {
                    // headers
                }
                requests.incrementAndGet();
                OutputStream out = socket.getOutputStream();
                if (fail.getAndUpdate(n -> Math.max(0, n - 1)) > 0 || !path.startsWith("/live")) {
                    out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(US_ASCII));
                    socket.close();
                    return;
                }
                out.write("HTTP/1.1 200 OK\r\nContent-Type: video/mp2t\r\nConnection: close\r\n\r\n".getBytes(US_ASCII));
                byte[] packet = new byte[188];
                packet[0] = 0x47;
                out.write(packet);
                out.flush();
                // a live channel: nothing more until the test ends
            } catch (Exception closed) {
                // the test is over
            }
        }

        @Override
        public void close() throws Exception {
            server.close();
            synchronized (open) {
                for (Socket socket : open) {
                    socket.close();
                }
            }
        }
    }
}
