/*
 * Base for the video players: it owns the SurfaceView, the playback state, the rewriting of stream
 * URLs and the math that fits the video into a screen area. Fields such as activity, settings and
 * layoutHost are set from outside (PlayerBinder has setters for them). The layout methods do
 * nothing until initView has set surfaceView and displayMetrics. A new stream goes through
 * attachPlaybackController, then applyUrl, then startPlayback or stop, and state changes are
 * published on stateEvents. Layout runs layoutVideo to compute the display area, then
 * LayoutRefreshTask on the UI thread, which runs updateVideoLayout and applyLayoutParams.
 */
package unnamed;

import com.telvovia.stbemu.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import com.annimon.stream.Optional;

public abstract class BaseVideoPlayer   implements PlayerSession {

    protected Context             context;
    /**
     * Controller of the current stream. It is replaced by initView and by
     * attachPlaybackController, and applyUrl stores the rewritten URL on it.
     */
    protected PlaybackController mediaItem;
    /**
     * Holds the aspect mode, video size, display area and stream options. getVideoWidth and
     * getVideoHeight read its getBrightness and getPlayCount.
     */
    PlayerSettings2           videoLayout;
    /**
     * Starts at 0. stop() sets 5, attachPlaybackController resets it to 0, and getSessionActions
     * treats 2 on its own. Other changes go through setPlaybackState.
     */
    protected   int                    playbackState     = 0;
    protected   NavigationRegistry host;
    protected   TabManager         layoutHost;
    protected   Playlist           eventSink;
    protected   Activity           activity;
    protected   Lifecycle          playerController;
    protected   AppConfig2         settings;
    private boolean muted;
    protected   Handler                   handler;
    protected   String                    ffmpegVersion;
    protected   boolean                   needsRestart    = false;
    protected   PowerManager.WakeLock     wakeLock        = null;
    /**
     * Publishes a PlaybackStatus for each state change; stop() writes to it directly.
     */
    protected   EventRelay<ItemState>     stateEvents     = EventRelay.create();
    protected   EventRelay<PlayerEvent> eventStream = EventRelay.create();
    protected   FileInputStream           inputStream;
    protected   SurfaceHolder             surfaceHolder;
    protected   SurfaceView               surfaceView;
    /**
     * Rectangle restored when fullscreen is turned off. Until setVideoRect runs it is all zeros,
     * which layoutVideo rejects with a warning.
     */
    protected   VideoRect                 defaultRect;
    protected   boolean                   fullscreen      = false;
    protected   long                      lastPosition;
    /**
     * initView registers this callback on the holder and onStart removes it. It forwards surface
     * creation and loss to the player, and resizes once a surface exists.
     */
    final       SurfaceHolder.Callback    surfaceCallback = new SurfaceHolder.Callback() {

        @Override public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Object[] args = {holder.getSurface(), format, width, height};
            BaseVideoPlayer.this.onSurfaceChanged(holder, format, width, height);
        }

        @Override public final void surfaceCreated(SurfaceHolder holder) {
            attachSurface(holder.getSurface(), getActivity());
            updateVideoSize();
        }

        @Override public final void surfaceDestroyed(SurfaceHolder holder) {
            clearSurface();
        }
    };
    private   final SurfaceHolder.Callback    noopCallback    = new SurfaceHolder.Callback() {

        @Override public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Object[] args = {holder, format, width, height};
        }

        @Override public final void surfaceCreated(SurfaceHolder holder)   {
        }

        @Override public final void surfaceDestroyed(SurfaceHolder holder) {
        }
    };
    /**
     * Largest display size, read in initView. While it is null, layoutVideo stops before
     * scheduling any redraw.
     */
    private     DisplayMetrics       displayMetrics;
    public BaseVideoPlayer(NavigationRegistry host) {
        Components.activityInjector.inject(this);
        this.host = host;
        // context takes whatever activity holds once inject returns, so this line must follow the
        // injection.
        context = activity;
        videoLayout = new PlayerState();
        // Bound to the main looper, so posted tasks run on the UI thread whatever thread calls.
        handler = new Handler(Looper.getMainLooper());
        ffmpegVersion = "Lavf53.32.100";
        defaultRect = new VideoRect(0, 0, 0, 0);
    }

    @Override
    public void stop() {
        // Repeated calls return here, so the state event and the posted task happen once per stop.
        if (playbackState == 5) {return;}
        playbackState = 5;
        playerController.onStart();
        // Published directly rather than through setPlaybackState: the field is already 5, so that
        // method's change check would drop the event.
        stateEvents.accept(new PlaybackStatus(5));
        handler.post(new PostStopTask(this));
    }

    public final void refreshSurface() {
        if (surfaceHolder == null) {
            return;
        }
        // Switching to another format and back makes the holder apply a format change even when
        // OPAQUE was already set.
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
        surfaceHolder.setFormat(PixelFormat.OPAQUE);
    }

    /** The player's own pause publishes the paused state (4). */
    @Override
    public void pause() {
        pausePlayback();
    }

    @Override
    public void setAspectMode(int mode) {
        applyAspectMode(mode);
    }

    /**
     * setVolume stores the mode that getAspectMode and updateVideoLayout read, so it must come
     * before the layout pass.
     */
    private void applyAspectMode(int mode) {
        videoLayout.setVolume(mode);
        Object[] args = {mode, false};
        updateVideoLayout();
        onAspectChanged();
    }

    /**
     * Hook run after each aspect mode change; it is empty here.
     */
    public void onAspectChanged() {

    }

    @Override
    public final int getAspectMode() {return videoLayout.getVolume();}

    public void initView() {
        // Needs activity and settings set first. Registers surfaceCallback, starts with a fresh
        // MediaRequestImpl, takes the whole screen as the first display area and applies the
        // aspect mode from settings.getMaxRetries().
        surfaceView = (SurfaceView) activity.findViewById(R.id.video_surface);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setFormat(PixelFormat.RGBX_8888);
        addSurfaceCallback(surfaceHolder);
        mediaItem = new MediaRequestImpl();
        displayMetrics = DeviceUtils2.getLargestDisplayMetrics(activity);
        new StringBuilder("displayMetrics: ").append(displayMetrics.widthPixels).append("x").append(displayMetrics.heightPixels);
        videoLayout.setAudioTrack(displayMetrics.widthPixels);
        videoLayout.setSubtitleTrack(displayMetrics.heightPixels);
        applyAspectMode(settings.getMaxRetries());
        // 3 is AudioManager.STREAM_MUSIC, so the volume keys control media volume while this
        // activity is in front.
        activity.setVolumeControlStream(3);
        // The wake lock is created once and kept on later calls; it is not acquired here.
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) activity.getSystemService("power");
            wakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, BaseVideoPlayer.class.getSimpleName());
        }
    }

    @Override
    public void onStart() {
        // Unregisters surfaceCallback, so surface events stop reaching this player.
        detachSurface();
    }

    protected final void        detachSurface() {
        removeSurfaceCallback(surfaceHolder);
    }

    protected void        removeSurfaceCallback(SurfaceHolder surfaceHolder) {
        // Optional skips the removal when no holder exists yet, for example before initView.
        Optional.ofNullable(surfaceHolder).ifPresent(new CallbackRemover(this));
    }

    protected void        addSurfaceCallback(SurfaceHolder surfaceHolder) {
        Optional.ofNullable(surfaceHolder).ifPresent(new CallbackAdder(this));
    }

    @Override
    public PlaybackController getPlaybackController() {
        return mediaItem;
    }

    @Override
    public void setPlaybackController(PlaybackController mediaController) {
        mediaItem = mediaController;
    }

    @Override
    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public final Activity getActivity() {
        return activity;
    }

    @Override
    public String mediaUrl() {
        // Gives an empty string when the controller has no URL.
        return (String) mediaItem.getUrl().orElse("");
    }

    @Override
    public long getSessionActions() {
        // One action bitmask for state 2 and another for every other state.
        return playbackState == 2 ? 3586L : 3588L;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    /** The name the players use for setPlaybackState. */
    protected final void setState(int playbackState) {
        setPlaybackState(playbackState);
    }

    @SuppressLint("SwitchIntDef")
    protected final void        setPlaybackState(int playbackState) {
        (new Object[1])[0] = playbackState;
        // Equal values are dropped, so listeners never get the same state twice in a row from this
        // method.
        if (this.playbackState != playbackState) {
            this.playbackState = playbackState;
            stateEvents.accept(new PlaybackStatus(playbackState));
        }
    }

    static String getMediaErrorName(Object obj, Integer mMediaError) {
        // Scans MediaPlayer's public static final fields named MEDIA_ERROR* and returns the first
        // whose value equals the code; obj is ignored because the fields are static. A null code
        // fails on unboxing inside the try and is skipped. That case, like a code with no matching
        // constant, yields "no error".
        for (Field field : MediaPlayer.class.getDeclaredFields()) {
            field.setAccessible(true);
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) && Modifier.isPublic(modifiers) && Modifier.isFinal(modifiers)) {
                if (field.getName().startsWith("MEDIA_ERROR")) {
                    try {
                        if (field.getInt(obj) == mMediaError) {
                            return field.getName();
                        }
                    } catch (Exception e) {
                        continue;
                    }
                }
            }
        }
        return "no error";
    }

    @Override
    public void attachPlaybackController(PlaybackController mediaItem) {
        (new Object[1])[0] = mediaItem;
        String url = (String) mediaItem.getUrl().orElse("");
        if (url.isEmpty()) {
            Logger.warn("URL is empty", new Object[0]);
            return;
        } else if ("http://blocked".equals(url)) {
            return;
        } else if (url.equals(mediaUrl()) && isPlaying()) {
            return;
        } else {
            if ("http://".equals(url)) {url = mediaUrl();}
            this.mediaItem = mediaItem;
            // The reset to 0 is published only if the previous state was different.
            setPlaybackState(0);
            boolean autoplay = false !=settings.isEnabled();
            String name = settings.getName();
            // applyUrl writes the rewritten URL into the controller just assigned. Only the start
            // or stop below is inside the try, so exceptions from applyUrl reach the caller.
            boolean result = applyUrl(url, autoplay, name);
            try {
                if (result) {
                    startPlayback();
                } else {
                    stop();
                }
                return;
            } catch (Exception e) {
                Logger.error(e);
                return;
            }
        }
    }

    @Override
    public boolean applyUrl(String url, boolean autoplay, String user) {
        // Stores the rewritten url on mediaItem and records autoplay and user through setShuffle
        // and setSubtitleFile. It returns false only for an empty url; every other path returns
        // true.
        Object[] args = new Object[]{url, autoplay, user, mediaItem.getInfo()};
        if (url.isEmpty()) {
            Logger.warn("Url is empty", new Object[0]);
            return false;
        }

        String outUrl = null;
        if (url.startsWith("/")) {
            // local path
            outUrl = "file://" + url.replace("//", "/").replace("/media/USB-pseudo-1", Environment.getExternalStorageDirectory().getAbsolutePath());
            needsRestart = false;
        } else {
            needsRestart = false;
            String str = "";
            // The scheme is the text before "://". It is empty when there is none, and then
            // matches neither udp nor rtp.
            int schemeEnd = url.indexOf("://");
            if (schemeEnd >= 0) {
                str = url.substring(0, schemeEnd);
            }

            (new Object[1])[0] = url;
            if (!autoplay && ("udp".equals(str) || "rtp".equals(str))) {
                DeviceUtils2.acquireMulticastLock(this.context);
                if (url.charAt(url.indexOf("//") + 2) != '@') {
                    outUrl = url.replace("//", "//@");
                    (new Object[1])[0] = url;
                }
            } else {
                String protocol = settings.getVersion();
                (new Object[1])[0] = protocol;
                // getVersion gives a replacement scheme; "0" or empty leaves the scheme unchanged.
                if (!"0".equals(protocol) && !protocol.isEmpty()) {
                    outUrl = url.replaceAll("(udp|rtp)://", protocol + "://");
                }

                // udp/rtp streams are routed through the given proxy prefix
                if ("udp".equals(str)) {
                    outUrl = url.replace("udp://", user + "/udp/");
                    Object[] replaced = {url, outUrl};
                } else if ("rtp".equals(str)) {
                    outUrl = url.replace("rtp://", user + "/rtp/");
                    Object[] replaced = {url, outUrl};
                }
            }
        }

        // When no branch produced a rewrite, the url is stored unchanged.
        if (null != outUrl) {
            url = outUrl;
        }

        mediaItem.setUrl(url);
        videoLayout.setShuffle(autoplay);
        videoLayout.setSubtitleFile(user);
        (new Object[1])[0] = mediaItem.getUrl().get();
        return true;
    }

    @Override
    public boolean isSizeLocked() {
        // True when videoLayout.isAutoPlay() is set. In that case updateVideoSize lays out at the
        // video size, and setFullscreen changes only the flag.
        return (Boolean) Boolean.valueOf(videoLayout.isAutoPlay());
    }

    @Override
    public void setVideoRect(int width, int height, int x, int y) {
        // An explicit rectangle turns auto size off first, then lays out and keeps the rect,
        // stored in x, y, width, height order, for leaving fullscreen.
        setAutoSize(false);
        layoutVideo(width, height, x, y);
        defaultRect = new VideoRect(x, y, width, height);
    }

    @Override
    public void setAutoSize(boolean autoSize) {
        (new Object[1])[0] = autoSize;
        videoLayout.setMuted(autoSize);
    }

    @Override
    public final void updateVideoSize() {
        // Acts only while size is locked: it lays out at the video's own size from the origin.
        if (isSizeLocked())
            layoutVideo(videoLayout.getBrightness(), videoLayout.getPlayCount(), 0, 0);
    }

    @Override
    public void layoutVideo(final int width, final int height, final int left, final int top) {
        Object[] args = {width, height, left, top};

        // A zero width or height is rejected before any layout state changes.
        if (width * height == 0) {
            Logger.warn("Incorrect video size(" + width + ", " + height + ")", new Object[0]);
            return;
        }

        // Nothing happens when layoutHost has no view. That view's own margins are added to the
        // scaled offsets below.
        layoutHost.getTabs().ifPresent(webView -> {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) webView.getLayoutParams();
            if (videoLayout.getBrightness() < videoLayout.getPlayCount()) {
                int temp = videoLayout.getBrightness();
                videoLayout.setPlayCount(videoLayout.getPlayCount());
                videoLayout.setAspectRatio(temp);
            }

            if (videoLayout.getPlayCount() <= 0) {
                videoLayout.setAspectRatio(height);
            }

            if (videoLayout.getBrightness() <= 0) {
                videoLayout.setPlayCount(width);
            }

            if (displayMetrics == null) {
                return;
            }

            Object[] metrics = {displayMetrics.widthPixels, displayMetrics.heightPixels};
            // With isAutoPlay set, the display area is the full screen at the origin and the
            // requested rectangle is ignored.
            if (videoLayout.isAutoPlay()) {
                videoLayout.setAudioTrack(displayMetrics.widthPixels);
                videoLayout.setSubtitleTrack(displayMetrics.heightPixels);
                videoLayout.setShuffleSeed(0);
                videoLayout.setRepeatMode(0);
            } else {
                // scale from a 1920x1080 reference layout to the screen
                double xScale = (double) displayMetrics.widthPixels / 1920.0;
                double yScale = (double) displayMetrics.heightPixels / 1080.0;
                // The smaller factor is used on both axes to keep proportions. On a 1280x1024
                // screen x is 0.667 and y is 0.948, so a 960-wide request becomes 640.
                if (yScale < xScale) {xScale = yScale;}
                videoLayout.setRepeatMode(lp.topMargin + (int) ((double) top * xScale));
                videoLayout.setShuffleSeed(lp.leftMargin + (int)((double) left * xScale));
                videoLayout.setAudioTrack((int) ((double) width * xScale));
                videoLayout.setSubtitleTrack((int) ((double) height * xScale));
            }

            // Geometry is stored here and applied on the UI thread by LayoutRefreshTask.
            activity.runOnUiThread(new LayoutRefreshTask(this, webView));
        });
    }

    @Override
    public void applyLayoutParams() {
        // Sizes the surface view's parent, which must be a FrameLayout, to the display area from
        // layoutVideo. Left, top, width and height come from getShuffleSeed, getRepeatMode,
        // getAudioTrack and getSubtitleTrack.
        if (surfaceView == null) {
            return;
        }

        FrameLayout view = (FrameLayout) surfaceView.getParent();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.leftMargin = videoLayout.getShuffleSeed();
        layoutParams.topMargin = videoLayout.getRepeatMode();
        layoutParams.width = videoLayout.getAudioTrack();
        layoutParams.height = videoLayout.getSubtitleTrack();
        view.setLayoutParams(layoutParams);
    }

    @Override
    @SuppressLint("SwitchIntDef")
    public void updateVideoLayout() {
        if(surfaceView == null) {
            return;
        }

        // dw and dh start as the display area; the switch below shrinks one of them to fit the
        // chosen ratio.
        double dw = videoLayout.getAudioTrack();
        double dh = videoLayout.getSubtitleTrack();
        int dar = (int) (dw * dh);
        // No layout happens until both the display area and the video size are non-zero.
        if (dar == 0 || videoLayout.getBrightness() * videoLayout.getPlayCount() == 0) {
            new StringBuilder("dw:").append(dw).append(", dh: ").append(dh).append(", mVideoWidth: ").append(videoLayout.getBrightness()).append(", mVideoHeight:").append(videoLayout.getPlayCount());
            return;
        }

        if (videoLayout.getPosition() == 0 || videoLayout.getZoom() == 0) {
            videoLayout.setZoom(videoLayout.getBrightness());
            videoLayout.setBrightness(videoLayout.getPlayCount());
        }

        if (videoLayout.getRotation() == 0 || videoLayout.getErrorCode() == 0) {
            videoLayout.reset();
            videoLayout.clearErrors();
        }

        new StringBuilder("mSarNum:").append(videoLayout.getRotation()).append(", mSarDen:").append(videoLayout.getErrorCode());
        // The getRotation/getErrorCode ratio scales the frame ratio getPosition/getZoom, unless it
        // is within 0.01 of 1.
        double videoRatio = (double) videoLayout.getRotation() / (double) videoLayout.getErrorCode();
        double forcedRatio = 1.0;
        double videoAspectRatio;
        if (Math.abs(videoRatio - 1.0) < 0.01) {
            videoAspectRatio = (double) videoLayout.getPosition() / (double) videoLayout.getZoom();
        } else {
            videoAspectRatio = videoRatio * (double) videoLayout.getPosition() / (double) videoLayout.getZoom();
        }

        double ar = dw / dh;
        (new Object[1])[0] = videoLayout.getVolume();
        int aspectMode = videoLayout.getVolume();
        // 0: fit the video's own ratio; 301/302: fill width/height; 303: stretch; others: fixed ratio
        switch (aspectMode) {
            case 0:
                // Fit inside. A 1920x1080 area (ar 1.778) with a 4:3 video gives dw = 1080 * 1.333
                // = 1440, leaving 240 px margins on each side.
                if (ar < videoAspectRatio) {
                    dh = dw / videoAspectRatio;
                } else {
                    dw = dh * videoAspectRatio;
                }
                break;
            case 301:
                dh = dw / videoAspectRatio;
                break;
            case 302:
                dw = dh * videoAspectRatio;
                break;
            // Stretch: the full display area is kept.
            case 303:
                break;
            default:
                switch (aspectMode) {
                    case 11:
                        forcedRatio = 1.7777777777777777;
                        break;
                    case 12:
                        forcedRatio = 1.6;
                        break;
                    case 13:
                        forcedRatio = 1.3333333333333333;
                        break;
                    case 14:
                        forcedRatio = 2.1;
                        break;
                    case 15:
                        forcedRatio = 2.3333333333333335;
                        break;
                    // 101 leaves forcedRatio at 1.0, a square picture.
                    case 101:
                        break;
                    case 102:
                        forcedRatio = 1.25;
                        break;
                    case 103:
                        forcedRatio = 1.375;
                        break;
                    case 104:
                        forcedRatio = 1.4;
                        break;
                    case 105:
                        forcedRatio = 1.5;
                        break;
                    case 106:
                        forcedRatio = 1.5555555555555556;
                        break;
                    case 201:
                        forcedRatio = 2.35;
                        break;
                    case 202:
                        forcedRatio = 2.39;
                        break;
                    case 203:
                        forcedRatio = 2.414;
                        break;
                    case 204:
                        forcedRatio = 2.76;
                        break;
                    default:
                        // Unknown modes get -1, which skips the resize, so they behave like
                        // stretch.
                        forcedRatio = -1.0;
                        break;
                }
                if (forcedRatio > 0.0) {
                    if (ar < forcedRatio) {
                        dh = dw / forcedRatio;
                    } else {
                        dw = dh * forcedRatio;
                    }
                }
                break;
        }

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        // xScale equals the factor multiplied in below, so lp.width and lp.height end up as dw and
        // dh cut to int.
        double xScale = (double) videoLayout.getBrightness() / (double) videoLayout.getPosition();
        double yScale = (double) videoLayout.getPlayCount() / (double) videoLayout.getZoom();
        new StringBuilder("wScale = ").append(xScale).append(", hScale = ").append(yScale);
        // The margins center the fitted picture in the display area.
        int lMargin = (int) ((videoLayout.getAudioTrack() - dw) / 2.0);
        int tMargin = (int) ((videoLayout.getSubtitleTrack() - dh) / 2.0);
        new StringBuilder("margins (left: ").append(lMargin).append(", top: ").append(tMargin).append(")");
        lp.width = (int) (dw * (double) videoLayout.getBrightness() / (double) videoLayout.getPosition() / xScale);
        lp.height = (int) (dh * (double) videoLayout.getPlayCount() / (double) videoLayout.getZoom() / yScale);
        lp.leftMargin = lMargin;
        lp.topMargin = tMargin;
        new StringBuilder("size(w: ").append(lp.width).append(", h: ").append(lp.height).append(")");
        // The buffer size is set to getPosition by getZoom only once a surface exists.
        if (surfaceHolder.getSurface() != null) {
            new StringBuilder("mSurfaceHolder.setFixedSize(").append(videoLayout.getPosition()).append("x").append(videoLayout.getZoom()).append(")");
            surfaceHolder.setFixedSize(videoLayout.getPosition(), videoLayout.getZoom());
        }

        // LayoutParams are applied on the UI thread, since views may only change there.
        activity.runOnUiThread(() -> surfaceView.setLayoutParams(lp));
    }

    @Override
    public final void setLogging(final boolean enable) {
        (new Object[1])[0] = enable;
    }

    @Override
    public boolean isMuted() {
        // Only reports the flag set by setMuted.
        return (Boolean) Boolean.valueOf(muted);
    }

    @Override
    public void setMuted(boolean muted) {
        (new Object[1])[0] = muted;
        this.muted = muted;
    }

    @Override
    public void shiftChannel(int offset) {
        // Steps through the audio tracks by offset from the current one (getFirst). Out-of-range
        // positions jump to the other end rather than wrapping by remainder: with 3 tracks, +1
        // from index 2 gives 0, and so does +2. If the current id is not in the list, nothing
        // changes. Exceptions are logged.
        try {
            SystemInfo selection = getFirst(); List<SystemInfo> infos = getAudioTracks();

            for (int i = 0; i < infos.size(); ++i) {
                if (infos.get(i).getId() == selection.getId()) {
                    int position = i + offset;
                    if (position < 0) {position = infos.size() - 1;}

                    if (position >= infos.size()) {position = 0;}

                    (new Object[1])[0] = position;
                    setAudioTrack(infos.get(position).getId());
                    break;
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public void shiftSelection(int offset) {
        // Same stepping for subtitle tracks (getLast among getHistory), but without the try, so
        // exceptions reach the caller.
        SystemInfo selection = getLast(); List<SystemInfo> infos = getHistory();

        for (int i = 0; i < infos.size(); ++i) {
            if (infos.get(i).getId() == selection.getId()) {
                int position = i + offset;
                if (position < 0) {position = infos.size() - 1;}

                if (position >= infos.size()) {position = 0;}

                (new Object[1])[0] = position;
                setSubtitleTrack(infos.get(position).getId());
                break;
            }
        }
    }

    @Override
    public final PlayerSettings2 getSettings() {
        return videoLayout;
    }

    @Override
    public final void setSettings(PlayerSettings2 videoLayout) {
        this.videoLayout = videoLayout;
        (new Object[1])[0] = videoLayout;
    }

    @Override
    public final void register() {
        host.wrap(this);
    }

    @Override
    public final EventRelay<ItemState> getItemStates() {
        return stateEvents;
    }

    @Override
    public final EventRelay<PlayerEvent> getEvents() {
        return eventStream;
    }

    @Override
    public final Playlist getPlaylist() {
        return eventSink;
    }

    private void setVideoCrop(String cropTop, String cropRight) {
        videoLayout.setOutputDevice(cropTop);
        videoLayout.setLanguage(cropRight);
    }

    @Override
    public final void setCropping(boolean enable) {
        (new Object[1])[0] = enable;

        // Enabling copies the getUserAgent and getCookie values into setOutputDevice and
        // setLanguage through setVideoCrop; disabling sets both to null.
        if (enable) {
            PlayerSettings2 settings = videoLayout;
           setVideoCrop(settings.getUserAgent(), settings.getCookie());
        } else {
            setVideoCrop((String)null, (String)null);
        }

    }

    @Override
    public int getVideoWidth() {
        return videoLayout.getBrightness();
    }

    @Override
    public int getVideoHeight() {
        return videoLayout.getPlayCount();
    }

    @Override
    public boolean isFullscreen() {
        return fullscreen;
    }

    @Override
    public void setFullscreen(boolean on) {
        (new Object[1])[0] = on;

        // An unchanged flag returns early. Otherwise the flag is updated before the size-lock
        // check, so it is recorded even when no layout happens.
        if (on == fullscreen) {
            return;
        } else {
            fullscreen = on;
            if (isSizeLocked()) {return;}
            if (on) {
                View decor = activity.getWindow().getDecorView();
                // Fullscreen uses the decor view's current size at the origin.
                layoutVideo(decor.getWidth(), decor.getHeight(), 0, 0);
            } else {
                // Restores the last setVideoRect rectangle, which also turns auto size off again.
                setVideoRect(defaultRect.width, defaultRect.height, defaultRect.x, defaultRect.y);
            }
        }
    }

    /**
     * Hook called from surfaceCallback on every surface change; it is empty here.
     */
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }
}
