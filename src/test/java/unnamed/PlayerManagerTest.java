package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.telvovia.stbemu.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerManagerTest {
    private PlayerManager manager;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        SurfaceView surface = new SurfaceView(activity);
        surface.setId(R.id.video_surface);
        container.addView(surface);
        activity.setContentView(container);

        AppConfig2 config = new AppConfig2() {
            @Override public String getName() { return ""; }
            @Override public String getVersion() { return "0"; }
            @Override public boolean isEnabled() { return false; }
            @Override public boolean isDebug() { return false; }
            @Override public int getMaxRetries() { return 0; }
            @Override public ProfileData getLogger() { return null; }
            @Override public ConfigStore createPlayer(PlayerSession session) { return null; }
        };
        Playlist playlist = new PlaylistImpl();
        manager = new PlayerManager(activity, playlist, config, null);
        MediaSessionController mediaSession = new MediaSessionController(activity.getApplication(), manager, "test");
        // What the activity's component does for each player it makes.
        Components.activityInjector = player -> {
            PlayerBinder.setSettings(player, config);
            PlayerBinder.setActivity(player, activity);
            PlayerBinder.setEventSink(player, playlist);
            PlayerBinder.setPlayerController(player, mediaSession);
        };
    }

    @Test
    public void replacesTheCurrentPlayerByKeyCarryingItsRequest() {
        manager.register("exo", R.string.exo_player_name, ExoPlayerImpl.class);

        PlayerSession internal = manager.wrap(manager.find("internal"));
        assertTrue(internal instanceof MediaPlayerPlayer);
        assertEquals("internal", manager.getName());

        PlaybackController request = internal.getPlaybackController();
        PlayerSession exo = manager.find("exo");
        assertTrue(exo instanceof ExoPlayerImpl);
        assertSame(request, exo.getPlaybackController());
        // an unknown key gets the "exo" player
        assertTrue(manager.find("no-such-player") instanceof ExoPlayerImpl);
    }

    @Test
    public void internalPlayerOpensAUrlAndPlays() {
        String url = "http://127.0.0.1:8080/live/channel1.ts";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 10));
        PlayerSession player = manager.wrap(manager.find("internal"));
        List<Integer> states = new ArrayList<>();
        manager.getItemStates().subscribe(state -> states.add(state.getCount()));

        MediaRequestImpl request = new MediaRequestImpl();
        request.setUrl(url);
        player.attachPlaybackController(request);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));

        assertEquals(url, player.getUrl());
        assertTrue(player.isPlaying());
        assertEquals(List.of(13, 8), states);
        assertEquals(60000L, player.getDuration());
    }
}
