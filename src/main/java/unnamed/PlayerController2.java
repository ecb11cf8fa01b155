/*
 * Fronts a swappable PlayerSession and forwards every playback, surface, track and layout call to
 * it. When no session exists, each call becomes a no-op or returns a neutral default. Sessions
 * come from createNextPlayer, which walks PLAYER_NAMES, resolves a class with
 * PlayerManager.findPlayerClass and wraps it through NavigationRegistry.wrapAs. watchPlayer
 * subscribes a PlayerErrorListener to the session's item states; that listener replaces player,
 * playerSubscription and shouldPlay directly when certain state codes arrive. release stores the
 * playback controller in mediaItem and nulls player, and prepareAndOpen later rebuilds a session
 * from that stored controller.
 */
package unnamed;

import android.app.Activity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import io.reactivex.disposables.Disposable;
import com.annimon.stream.function.Function;

public class PlayerController2 extends BaseVideoPlayer {
  /**
   * Fallback order of player names; position in this array is what playerIndex counts.
   */
  private static String[] PLAYER_NAMES = new String[]{"exo", "ijk", "mpv"};

  PlayerSession player;
  private final NavigationRegistry playerFactory;

  /**
   * -1 means no name has been used yet; createNextPlayer increments before reading, so its first
   * call uses index 0.
   */
  private int playerIndex = -1;

  /**
   * Subscription to the current session's item states; it is disposed before a session is replaced
   * so the old session's states stop reaching PlayerErrorListener.
   */
  Disposable playerSubscription = null;
  /**
   * Created in the constructor by settings.createPlayer(this) before the first session is built.
   */
  private final PlaybackListener settings2;

  /**
   * Set true by PlayerErrorListener on code 13 and false on code 8; it decides whether a
   * replacement made after code 6 is opened.
   */
  boolean shouldPlay = false;

  final PlayerSession createNextPlayer() {
    ++playerIndex;

    // Calls give exo, ijk and mpv for playerIndex 0, 1 and 2. A fourth call finds nothing past
    // index 2, so orElseGet resets playerIndex to -1, sets playback state 14 and falls back to the
    // first name. wrapAs receives the still-assigned old session, because the field is only
    // overwritten by the caller.
    return playerFactory.wrapAs(player,
        PlayerManager.findPlayerClass(Stream.of(PLAYER_NAMES)
            .skip(playerIndex)
            .findFirst()
            .map(name -> name)
            .orElseGet(() -> {
              playerIndex = -1;
              setPlaybackState(14);
              return PLAYER_NAMES[0];
            })));
  }

  private void initPlayer() {
    // Dispose first so the outgoing session's states no longer reach a PlayerErrorListener bound
    // to this controller.
    if (playerSubscription != null) {
      playerSubscription.dispose();
    }
    // Resetting to -1 makes the new session start again from the first name.
    playerIndex = -1;
    player = createNextPlayer();
    watchPlayer();
  }

  /** Hands the current session's item states to a PlayerErrorListener. */
  final void watchPlayer() {
    // The subscription is kept in playerSubscription so later swaps can dispose it; errors and
    // completion go straight to the registry's relay.
    if (player != null) {
      EventRelay itemStates = playerFactory.getItemStates();
      playerSubscription = player.getItemStates().subscribe(
          new PlayerErrorListener(this, itemStates),
          itemStates::onError,
          itemStates::onComplete);
    }
  }


  public PlayerController2(NavigationRegistry factory) {
    super(factory);
    // Must be assigned before initPlayer, because createNextPlayer and watchPlayer both read
    // playerFactory.
    this.playerFactory = factory;

    settings2 = (PlaybackListener) settings.createPlayer(this);

    initPlayer();
  }

  @Override
  public final void start() {
    if (this.player != null) player.start();
  }

  @Override
  public final void pausePlayback() {
    if (this.player != null) player.pause();
  }

  /** The session's own stop publishes the stopped state (through PlayerErrorListener). */
  @Override
  public final void stop() {
    Optional.ofNullable(player).ifPresent(PlayerApi::stop);
  }

  @Override
  public final void play() {
    Optional.ofNullable(player).ifPresent(PlayerApi::play);
  }

  @Override
  public final void prepareAndOpen() {
    // After release, a new session opens the controller release kept.
    if (player == null && mediaItem != null) {
      // initPlayer has to come first; setPlaybackController does nothing while player is null.
      initPlayer();
      setPlaybackController(mediaItem);
    }
    Optional.ofNullable(player).ifPresent(PlayerApi::prepareAndOpen);
  }

  @Override
  public final void seekTo(long time) {
    Optional.ofNullable(player).ifPresent(it -> it.seekTo(time));
  }

  @Override
  public final long getPosition() {
    // The getters below answer 0, false, "" or a fresh object when no session exists, so callers
    // never see null except from getSurfaceView.
    return Optional.ofNullable(player).map(PlayerApi::getPosition).orElse(0L);
  }

  @Override
  public final long getBufferedPosition() {
    return Optional.ofNullable(player).map(PlayerApi::getBufferedPosition).orElse(0L);
  }


  @Override
  public final boolean isPlaying() {
    return Optional.ofNullable(player).map(PlayerApi::isPlaying).orElse(false);
  }

  @Override
  public final int getPlaybackState() {
    return Optional.ofNullable(player).map(PlayerApi::getPlaybackState).orElse(0);
  }

  @Override
  public final void attachSurface(Surface surface, Activity activity) {
    Optional.ofNullable(player).ifPresent(it -> it.attachSurface(surface, activity));
  }

  @Override
  public final void clearSurface() {
    Optional.ofNullable(player).ifPresent(PlayerApi::clearSurface);
  }

  @Override
  public final void reset() {
    Optional.ofNullable(player).ifPresent(PlayerApi::reset);
  }

  @Override
  public final void release() {
    // The controller is captured before PlayerReleaseCallback nulls player; afterwards
    // getPlaybackController would only return a new MediaRequestImpl.
    if (player != null) mediaItem = getPlaybackController();
    Optional.ofNullable(player).ifPresent(new PlayerReleaseCallback(this));
  }

  @Override
  public final void seekToChapter(int q) {
    Optional.ofNullable(player).ifPresent(it -> it.seekToChapter(q));
  }

  @Override
  public final int getVolume() {
    return Optional.ofNullable(player).map(PlayerApi::getVolume).orElse(0);
  }

  @Override
  public final float getPlaybackRate() {
    return Optional.ofNullable(player).map(PlayerApi::getPlaybackRate).orElse(0F);
  }

  @Override
  public final void setPlaybackRate(final float forcedPlaybackRate) {
    Optional.ofNullable(player).ifPresent(it -> it.setPlaybackRate(forcedPlaybackRate));
  }

  @Override
  public final void setVolume(int v) {
    Optional.ofNullable(player).ifPresent(it -> it.setVolume(v));
  }

  @Override
  public final void setAudioTrack(int i) {
    Optional.ofNullable(player).ifPresent(it -> it.setAudioTrack(i));
  }

  @Override
  public final void setTitle(String title) {
    Optional.ofNullable(player).ifPresent(it -> it.setTitle(title));
  }

  @Override
  public final String getTitle() {
    return Optional.ofNullable(player).map(PlayerApi::getTitle).orElse("");
  }

  @Override
  public final void onStart() {
    Logger.debug("deinit");
    super.onStart();
    // The subscription is disposed before stopping, so the states published by this stop no longer
    // reach PlayerErrorListener or the relay.
    if (playerSubscription != null) {
      playerSubscription.dispose();
    }
    Optional.ofNullable(player).ifPresent(it -> {
      it.stop();
      it.onStart();
    });
  }

  @Override
  public final PlaybackController getPlaybackController() {
    // Without a session a fresh MediaRequestImpl is returned, which is why release reads this
    // value while player is still set.
    return Optional.ofNullable(player).map(PlayerSession::getPlaybackController).orElseGet(MediaRequestImpl::new);
  }

  @Override
  public final void setPlaybackController(PlaybackController controller) {
    Optional.ofNullable(player).ifPresent(it -> it.setPlaybackController(controller));
  }

  @Override
  public final SurfaceView getSurfaceView() {
    return Optional.ofNullable(player).map(PlayerApi::getSurfaceView).orElse(null);
  }

  @Override
  public final String getUrl() {
    return Optional.ofNullable(player).map(PlayerApi::getUrl).orElse("");
  }

  @Override
  public final boolean isSeekable() {
    return Optional.ofNullable(player).map(PlayerApi::isSeekable).orElse(false);
  }

  @Override
  public final void attachPlaybackController(PlaybackController c) {
    // Each attach builds a new session starting from the first name, wrapping whatever session was
    // current.
    initPlayer();

    Optional.ofNullable(player).ifPresent(it -> it.attachPlaybackController(c));

  }

  @Override
  public final boolean applyUrl(String url, boolean startPlayback, String title) {
    return Optional.ofNullable(player).map(it -> it.applyUrl(url, startPlayback, title)).orElse(false);
  }

  @Override
  public final boolean isSizeLocked() {
    new StringBuilder("isFullScreen() -> ").append(Optional.ofNullable(player)).append(" => ").append(Optional.ofNullable(player).map(PlayerApi::isSizeLocked).orElse(false));
    return Optional.ofNullable(player).map(PlayerApi::isSizeLocked).orElse(false);
  }


  @Override
  public final void setAutoSize(boolean isFullScreen) {
    Optional.ofNullable(player).ifPresent(it -> it.setAutoSize(isFullScreen));
  }

  @Override
  public final void setVideoRect(int left, int top, int right, int bottom) {
    Optional.ofNullable(player).ifPresent(it -> it.setVideoRect(left, top, right, bottom));
  }

  @Override
  public final void layoutVideo(int width, int height, int sarNum, int sarDen) {
    Optional.ofNullable(player).ifPresent(it -> it.layoutVideo(width, height, sarNum, sarDen));
  }

  @Override
  public final void applyLayoutParams() {
    Optional.ofNullable(player).ifPresent(PlayerApi::applyLayoutParams);
  }

  @Override
  public final void updateVideoLayout() {
    Optional.ofNullable(player).ifPresent(PlayerApi::updateVideoLayout);
  }

  @Override
  public final boolean isMuted() {
    // Same null fallback written without Optional: false when there is no session.
    return (player != null) && player.isMuted();
  }

  @Override
  public final void setMuted(boolean v) {
    Optional.ofNullable(player).ifPresent(it -> it.setMuted(v));
  }

  @Override
  public final void shiftChannel(int m) {
    Optional.ofNullable(player).ifPresent(it -> it.shiftChannel(m));
  }

  @Override
  public final void shiftSelection(int m) {
    Optional.ofNullable(player).ifPresent(it -> it.shiftSelection(m));
  }

  @Override
  public final long getDuration() {
    // 0 when there is no session.
    return player != null ? player.getDuration() : 0L;
  }

  @Override
  public final SystemInfo getCurrent() {
    // Each empty case below returns a new object, and the types differ: MediaItem here,
    // EmptyMediaStub for getFirst and DefaultMediaItem for getLast.
    return Optional.ofNullable(player).map(PlayerSession::getCurrent).orElseGet(MediaItem::new);
  }

  @Override
  public final List<SystemInfo> getQueue() {
    // orElse takes its argument eagerly, so a new ArrayList is allocated even when a session
    // exists; without one, callers get a fresh mutable list that is not shared.
    return Optional.ofNullable(player).map(PlayerSession::getQueue).orElse(new ArrayList<>());
  }

  @Override
  @SuppressWarnings("unchecked")
  public final SystemInfo getFirst() {
    return Optional.ofNullable(player).map(PlayerSession::getFirst).orElseGet(EmptyMediaStub::new);
  }

  @Override
  public final List<SystemInfo> getAudioTracks() {
    return Optional.ofNullable(player).map(PlayerSession::getAudioTracks).orElse(new ArrayList<>());
  }

  @Override
  public final List<SystemInfo> getHistory() {
    return Optional.ofNullable(player).map(PlayerSession::getHistory).orElse(new ArrayList<>());
  }

  @Override
  public final SystemInfo getLast() {
    return Optional.ofNullable(player).map(PlayerSession::getLast).orElseGet(DefaultMediaItem::new);
  }

  /**
   * The surface holder handed to surfaceCreated goes to the session through SetSurfaceAction, and
   * surfaceDestroyed clears it, so a session only holds a surface while it exists.
   */
  final SurfaceHolder.Callback surfaceCallback2 = new SurfaceCallback(this) {
    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      new StringBuilder("mSurfaceCallback::surfaceChanged << ").append(holder.getSurface()).append("(format: ").append(format).append(", width: ").append(width).append(", height: ").append(height).append(")");
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
      Optional.ofNullable(player).ifPresent(new SetSurfaceAction(this, holder));
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
      Optional.ofNullable(player).ifPresent(PlayerApi::clearSurface);
    }
  };

  @Override
  protected final void addSurfaceCallback(SurfaceHolder surfaceHolder) {
    // A null holder is ignored; otherwise AddCallbackAction, bound to this controller, receives
    // the holder.
    Optional.ofNullable(surfaceHolder).ifPresent(new AddCallbackAction(this));
  }

  @Override
  protected final void removeSurfaceCallback(SurfaceHolder surfaceHolder) {
    // A null holder is ignored; RemoveCallbackAction receives the holder otherwise.
    Optional.ofNullable(surfaceHolder).ifPresent(new RemoveCallbackAction(this));
  }

  /**
   * Callback whose three handlers do nothing.
   */
  private final SurfaceHolder.Callback emptySurfaceCallback = new SurfaceHolder.Callback() {
    @Override
    public final void surfaceCreated(SurfaceHolder h) {
    }

    @Override
    public final void surfaceChanged(SurfaceHolder h, int a, int b, int c) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder h) {
    }
  };

  @Override
  public final void setAspectMode(int v) {
    new StringBuilder("setAspectRatio(").append(v).append(")");
    Optional.ofNullable(player).ifPresent(it -> it.setAspectMode(v));
  }

  @Override
  public final int getVideoWidth() {
    return Optional.ofNullable(player).map(PlayerApi::getVideoWidth).orElse(0);
  }

  @Override
  public final int getVideoHeight() {
    return Optional.ofNullable(player).map(PlayerApi::getVideoHeight).orElse(0);
  }

  @Override
  public final boolean isFullscreen() {
    return Optional.ofNullable(player).map(PlayerApi::isFullscreen).orElse(false);
  }

  @Override
  public final long getSessionActions() {
    return Optional.ofNullable(player).map(PlayerApi::getSessionActions).orElse(0L);
  }

  @Override
  public final void setSubtitleTrack(int track) {
    Optional.ofNullable(player).ifPresent(it -> it.setSubtitleTrack(track));
  }

  @Override
  public final void setSubtitlesEncoding(String encoding) {
    Optional.ofNullable(player).ifPresent(it -> it.setSubtitlesEncoding(encoding));
  }

  @Override
  public final String getEncoding() {
    // "utf-8" is reported when no session exists.
    return Optional.ofNullable(player).map(PlayerApi::getEncoding).orElse("utf-8");
  }

  @Override
  public final void setVolume(float volume) {
    // Float overload, forwarded separately from the int setVolume.
    Optional.ofNullable(player).ifPresent(it -> it.setVolume(volume));
  }

  @Override
  public final void setFullscreen(boolean isFullScreen) {
    Optional.ofNullable(player).ifPresent(it -> it.setFullscreen(isFullScreen));
  }
}
