/*
 * Bridges a portal web page's set-top-box JavaScript API onto Android. Each @JavascriptInterface
 * method can be called from page script. It either drives the player session and the storage,
 * network and settings helpers inherited from EdlHostBase, or only records the call. Calls arrive
 * on a WebView background thread, so view and player work is posted through handler, uiController
 * or the main Looper. The constructor wires proxy settings, the ExecAction command table and a
 * player-event listener that turns player states into portal events; init adds a mount-event
 * listener, and release drops both. Play parses a play string, resolves its URL and hands a
 * PlaybackController to the session, and the position, length and PlayTracks methods build on it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.Display;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements gSTB interface methods.
 */

@SuppressWarnings({"unused"})
public class JsStbApi extends EdlHostBase {
    // Mount table read by applyMountMapping for URLs under /ram/mnt. Each MountInfo gives the
    // prefix to look for, whether the mount is local, and the share or local path that replaces
    // the prefix.
    private HashMap<String, MountInfo> smbMounts = new HashMap<>();
    // Last volume the page asked for, on the 0..100 scale. SetVolume compares the new level
    // against it to pick the rounding direction, and GetVolume returns it outside the
    // native-volume path.
    private int volumeLevel;
    // Mode last passed to SetPIG, returned unchanged by GetPIGState; it starts at 1, the
    // fullscreen mode.
    private int pigState;
    // Last rectangle passed to SetViewport, kept so that an identical repeated request is skipped.
    // SetPIG with mode 1 replaces it with a fresh ViewportInfo, so the next SetViewport compares
    // against that instead.
    private ViewportInfo viewport;
    // Built with the no-argument Handler constructor, so it posts to the Looper of the thread that
    // constructed this object. Bridge calls arrive on a WebView background thread and use it to
    // move player and view work onto that Looper.
    private Handler handler;
    private boolean fullscreenMode;
    // Gates StartLocalCfg. It starts as true and only EnableServiceButton changes it.
    private boolean serviceButtonEnabled;
    private boolean winMode;
    private boolean chromaKeyEnabled;
    // Command table for ExecAction, keyed by the first word of the command string. Each entry
    // receives the second word (or an empty string) and returns the status that ExecAction hands
    // back to the page.
    private HashMap<String, se<String, Boolean>> execCommands;
    private static String unusedTag;
    // Listener for device mount events; it is null until init runs and is released in release.
    private gmc stateSubscription;
    // Listener for player state events, created in the constructor and released in release.
    private gmc playerSubscription;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;
    // Filled through the pendingListeners::add callback given to LanguageLoader.loadLanguages in
    // the constructor.
    private final ArrayList<SystemInfo> pendingListeners;
    private static final Pattern PLAY_URL_PATTERN =
            Pattern.compile("^(?:(\\w+)\\s+)?(.*?)(?:(?:\\s+)((?:(?:a|v|s)track|position|subURL):.*))*$");
    // True when Build.MODEL starts with AFT. SetVolume and GetVolume then use the player's own
    // volume control whenever the session reports hasNativeVolume.
    private static boolean isFireTv = Build.MODEL.startsWith("AFT");


    /**
     * Creates JsStbApi instance.
     * @param webView parent WebView
     */
    public JsStbApi(final WebViewWrapper webView) {
        // The base constructor must run first; host, cache, storage, gestures, sensor and the
        // getPrimary to getSeptenary stores used below all come from EdlHostBase.
        super(webView);

        fullscreenMode = false;
        handler = new Handler();
        volumeLevel = 0;
        serviceButtonEnabled = true;
        pigState = 1;  // 1 - fullscreen
        winMode = false;
        chromaKeyEnabled = false;

        pendingListeners = new ArrayList<>();
        execCommands = new HashMap<>();

        viewport = new ViewportInfo();
        stateSubscription = null;
        playerSubscription = null;

        // Handed to requestAudioFocus in SetVolume. AudioFocusHandler.INSTANCE is one shared
        // listener, so every request uses the same object.
        audioFocusListener = AudioFocusHandler.INSTANCE;

        // Results are appended to pendingListeners through the method reference, and failures are
        // passed to Logger.error instead of escaping the constructor.
        LanguageLoader.loadLanguages(navigator).b(pendingListeners::add, Logger::error);

        // Performs portal reboot
        execCommands.put("reboot", new AlwaysTrueFilter(this));

        // Sets system TV mode
        execCommands.put("tvsystem", (se<String, Boolean>) tvsystem -> getPrimary().putString("tvsystem", tvsystem));

        // Makes directory in external storage
        execCommands.put("make_dir", this::makeDirectory);

        // Portal paths under /ram/mnt and /media/ are moved under cache.getRootPath() the same way
        // resolveMountPath does. The result is then quoted so that a name with spaces or quotes
        // reaches umount as one argument. Example: with root R, "/media/USB-1" runs umount
        // 'R/media/USB-1'. String.replace swaps every occurrence of the prefix, not only the
        // leading one.
        execCommands.put("umount_dir", (se<String, Boolean>) name -> {
            if (name.startsWith("/ram/mnt")) {
                name = name.replace(
                        "/ram/mnt", cache.getRootPath() + "/mnt"
                );
            } else if (name.startsWith("/media/")) {
                name = name.replace(
                        "/media/", cache.getRootPath() + "/media/"
                );
            }

            return storage.runCommand("umount " + quoteShellArgument(name));
        });

        // Sets system timezone
        execCommands.put("timezone", (se<String, Boolean>) tz -> getPrimary().putString("timezone_conf", tz));

        // Front panel command
        execCommands.put("front_panel", FrontPanelHandler.INSTANCE);

        pigState = 1;  // 1 - means fullscreen

        // Registers the virtual UPnP mount under the exact prefix /media/UPnP/. Play, ListDir and
        // isPathExisting match that same literal, so all of them must change together.
        gestures.register("/media/UPnP/", new UpnpContentResolver(renderer));

        // The HTTP proxy is switched on only when it is enabled and the web proxy is not. Host and
        // port are written either way. SetWebProxy and ResetWebProxy later flip the same enabled
        // flag on host.
        boolean useProxy = getSenary().getBoolean("http_proxy_enabled") && !getSenary().getBoolean("web_proxy_enabled");
        final String proxyHost = getSenary().getString("http_proxy_host");
        final int proxyPort = getSenary().getInt("http_proxy_port");

        host.setProxy(proxyHost, proxyPort);
        host.setProxyEnabled(useProxy);

        // Player states become portal events through notifyPortalState, and error states are
        // dropped before the switch. States 2 and 8 send the four notifications 7, 10, 8 and 2 in
        // that order. notifyPortalState turns these into portal events 7, 2 and 4; 8 maps to
        // nothing. The page therefore sees 7, 2 and 4 in sequence.
        playerSubscription =
                sensor.playerEvents().b(
                        state -> {
                            // Check for error first
                            if (state.isError()) {
                                return;
                            }

                            switch (state.getState()) {
                                case 1:
                                    notifyPortalState(1);
                                    break;

                                case 2:
                                case 8:
                                    notifyPortalState(7);
                                    notifyPortalState(10);
                                    notifyPortalState(8);
                                    notifyPortalState(2);
                                    break;

                                // States 4 and 5 are forwarded, but notifyPortalState returns for
                                // both without dispatching anything.
                                case 4:
                                    notifyPortalState(4);
                                    break;

                                case 5:
                                    notifyPortalState(5);
                                    break;

                                case 6:
                                    notifyPortalState(6);
                                    break;

                                // State 17 reaches the page as event 5, the same event as state 6.
                                case 17:
                                    notifyPortalState(17);
                                    break;

                                default:
                                    break;
                            }
                        }, RxErrorHandler::onError
                );
    }

    // Constant true, reached by helper classes through trueValue.
    static final Boolean commandAccepted() {
        return true;
    }

    /**
     * Wraps a value in single quotes so the shell passes it as one literal argument.
     *
     * @param value argument value
     * @return quoted argument
     */
    private static String quoteShellArgument(String value) {
        // Closes the quote, emits an escaped quote, then reopens, so the shell joins the pieces
        // into one literal. Example: it's becomes 'it'\''s'. A value with no quotes is simply
        // wrapped.
        return "'" + value.replace("'", "'\\''") + "'";
    }

    // Must run after the constructor for mount events to reach the page. Until then
    // stateSubscription stays null, which release allows for.
    @Override
    public void init() {
        super.init();
        // Device events pass MountEventFilter.INSTANCE first; only status 3 (mounted) and status 4
        // (unmounted) then do anything.
        stateSubscription = resolver.deviceEvents()
            .b(MountEventFilter.INSTANCE)
            .a(() -> {

                })
            .c(evt -> {
                switch (evt.status) {
                    case 3:
                        // The storage view is refreshed before host and page are told, so anything
                        // they query in response sees the updated device list. The page receives
                        // dispatchMount with 1 for a mount and 0 for an unmount.
                        getSecondary().refresh();

                        host.onDeviceEvent(DeviceDescriptor.USB_MOUNTED);
                        JsEvents.dispatchMount(getPortalHolder(), 1);

                        break;

                    case 4:
                        getSecondary().refresh();

                        host.onDeviceEvent(DeviceDescriptor.USB_UNMOUNTED);
                        JsEvents.dispatchMount(getPortalHolder(), 0);

                        break;

                    default:
                        break;
                }
            });
        }

    // Ends both listeners. Each is handed a() only when it exists and b() returns false, so
    // release works before init and on repeated calls.
    public final void release() {
        super.release();
        if (stateSubscription != null && !stateSubscription.b()) {
            stateSubscription.a();
        }

        if (playerSubscription != null && !playerSubscription.b()) {
            playerSubscription.a();
        }
    }

    /**
     * Notifies JS application of player state changes.
     *
     * @param playerState player state
     */

    private void notifyPortalState(int playerState) {
        // Maps a player state to the event id the page expects: 1→1, 2→4, 6 and 17→5, 7→7, 10→2.
        // States 4, 5 and 9 return at once. Anything else maps to 0, which is never dispatched.
        // Dispatch exceptions are logged here, so they never reach the player-event listener.
        try {
            int jsState;

            switch (playerState) {
                case 1:
                    jsState = 1;
                    break;

                case 2:
                    jsState = 4;
                    break;

                case 4:
                case 5:
                case 9:
                    return;

                case 6:
                case 17:
                    jsState = 5;
                    break;

                case 7:
                    jsState = 7;
                    break;

                case 10:
                    jsState = 2;
                    break;

                default:
                    jsState = 0;
                    break;
            }

            if (jsState != 0) {
                JsEvents.dispatchEventWithId(getPortalHolder(), jsState, "");
            }
        } catch (Exception ex) {
            Logger.error(ex);
        }
    }

    /**
     * Translates portal path to the device wide path
     *
     * @param sourcePath path to translate
     * @return full device path
     */

    final String resolveMountPath(String sourcePath) {
        // Example with root path R: /ram/mnt/smb/a.ts becomes R/mnt/smb/a.ts, and /media/USB-1/x
        // becomes R/media/USB-1/x. Any other path comes back unchanged. String.replace swaps every
        // occurrence of the prefix, not only the leading one.
        if (sourcePath.startsWith("/ram/mnt")) {
            return sourcePath.replace(
                    "/ram/mnt", cache.getRootPath() + "/mnt"
            );
        } else if (sourcePath.startsWith("/media/")) {
            return sourcePath.replace(
                    "/media/", cache.getRootPath() + "/media/"
            );
        }

        return sourcePath;
    }

    /**
     * Makes directory in external storage.
     *
     * @param path path to make
     * @return status: {@code true} if command was executed successfully,
     *         {@code false} otherwise.
     */

    final Boolean makeDirectory(String path) {
        // Special handling for case when the portal requests /records directory
        if ("/records".equals(path)) {
            // Verifying if external storage is mounted and writable
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                // Only /records is redirected to external storage, as <external>/records. The
                // status is the result of mkdirs, which is false when the directory already
                // exists.
                final File extDir = Environment.getExternalStorageDirectory().getAbsoluteFile();

                if (extDir.exists()) {
                    if (extDir.canWrite()) {
                        return new File(extDir.getAbsolutePath() + "/records").mkdirs();
                    } else {
                        Logger.warn(
                                "Cannot create directory %s in %s",
                                "/records", extDir.getAbsoluteFile()
                        );
                    }
                } else {
                    Logger.warn("Directory %s does not exist!", extDir.getAbsoluteFile());
                }
            } else {
                Logger.warn("External storage is not writable!");
            }

            // Every failed precondition on the /records path ends here with false, after its own
            // warning.
            return false;
        }

        // General case for all other directories
        File dir = new File(path);

        // An existing directory counts as failure, so a second make_dir for the same path returns
        // false.
        if (dir.exists()) {
            return false;
        }

        // The directory is made with File.mkdirs first. Only when that succeeds is mkdir -p also
        // run through storage.runCommand, and that command's result becomes the ExecAction status.
        if (dir.mkdirs()) {
            return storage.runCommand("mkdir -p " + quoteShellArgument(path));
        }

        Logger.error("Directory %s not created", path);

        return false;
    }

    /**
     * Sets whether the internal portal is active.
     *
     * @param isActive portal status
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void SetInternalPortalActive(boolean isActive) {
        logStub(isActive);
    }

    /**
     * Returns instance object.
     *
     * @param interfaceName object interface name
     * @return current class object
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public JsStbApi QueryInterface(String interfaceName) {
        // Returns this object whatever interface name is asked for, so page code that chains
        // QueryInterface keeps calling the same bridge; the name is only logged.
        return logStubReturn(this, interfaceName);
    }

    /**
     * Returns instance object.
     *
     * @return current object
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public JsStbApi gSTB() {
        // Returns this bridge itself, so the page can reach it through a gSTB() call as well as
        // the global object.
        return logStubReturn(this);
    }

    /**
     * Initializes player.
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void InitPlayer() {
        // Playback is stopped before the session switches to playback mode 1. Then config is
        // reset; it is the same object that SetCASType, SetCASParam, SetAdditionalCasParam and
        // SetCASDescrambling fill.
        getPlayerSession().stop();
        getPlayerSession().setPlaybackMode(1);
        config.reset();
    }

    /**
     * Performs player reset.
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void DeinitPlayer() {
        logStub();
    }

    /**
     * Sets cache-related options.
     *
     * @param an First number
     * @param aj Second number
     * @param en Third number
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void SetObjectCacheCapacities(int an, int aj, int en) {
        logStub(an, aj, en);
    }

    /**
     * Allows media playback in a given solution.
     *
     * @param solution solution
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void Play(String solution) {
        // Same as the two-argument form with an empty mount prefix.
        Play(solution, "");
    }

    /**
     * Removes duplicate slash (/) character on a given path.
     *
     * @param path path
     * @return path without duplicate slash (/) characters
     */

    private static String collapseSlashes(String path) {
        //  Match two and more slashes
        //         |
        //         |  NOT preceded by colon
        //         |  |
        //         |  |   slashes
        //         |  |   |
        return path.replaceAll("(?<!:)/{2,}", "/");
    }

    /**
     * Allows media playback in a given solution.
     *
     * @param solution solution
     * @param mount prefix for a mount point
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void Play(String solution, String mount) {
        // Halting playback if provided solution is null
        if (solution == null) {
            // A null play string stops the current playback instead of starting anything.
            getPlayerSession().stop();
            return;
        }

        // Parsing the solution
        final Matcher sm = PLAY_URL_PATTERN.matcher(solution);

        // An unmatched string is only logged, and the current playback is left as it is.
        if (!sm.matches()) {
            Logger.warn("Incorrect URL string: %s. Cannot match!", solution);
            return;
        }

        String midd = sm.group(1) != null ? sm.group(1) : "auto";
        // A fresh PlaybackController is built per call. It carries solution, URL, metadata and
        // start position into session.play.
        final PlaybackController file = new MediaTypeResolver();

        file.setSolution(midd);

        String path = sm.group(2);

        final String collapsedPath = collapseSlashes(path);

        if (path.startsWith("file:///")) {
            file.setUrl(path);
        } else if (!collapsedPath.startsWith("/media/UPnP/") && path.startsWith("/")) {
            // File storage
            file.setUrl(getSecondary().resolvePath(path));
        } else {
            file.setUrl(collapsedPath);
        }

        final String[] tuples;
        // Group 3 holds every trailing tuple at once, because its .* runs to the end. Splitting on
        // single spaces gives one name:value item per word, so a value containing a space is cut
        // into separate items.
        if (sm.group(3) != null) {
            tuples = sm.group(3).split(" ");
        } else {
            tuples = new String[0];  // Array placeholder in case of no optional parameters
        }

        // Read once, before the UPnP branch may replace the URL. The blocked check later in the
        // posted task still uses this earlier value.
        final String resolvedFileLocationUrl = file.getUrl().orElse("");

        // URLs still under /ram/mnt are rewritten through the smbMounts table by
        // applyMountMapping.
        if (resolvedFileLocationUrl.startsWith("/ram/mnt")) {
            Logger.error("Incorrect code branch for /ram/mnt: %s", resolvedFileLocationUrl);
            applyMountMapping(file, resolvedFileLocationUrl);
        } else if (resolvedFileLocationUrl.startsWith("/media/UPnP/")) {
            // Rebuilds the path below /media/UPnP/ from the segments returned by
            // gestures.splitPath, and looks it up as a container on the registered UPnP mount.
            final String segments = TextUtils.join(
                    "/",
                    gestures.splitPath("/media/UPnP/", file.getUrl().orElse(""))
            );

            final MountPoint root = gestures.getMountPoint("/media/UPnP/");

            if (root == null) {
                Logger.warn("Mount point /media/UPnP/ not found");
            } else {
                final MediaContainerEntry container = root.findContainer(segments);

                // Only the first child of a non-empty container is used. Its metadata and direct
                // uri replace the virtual path, and media type 6 marks the file so getMediaLength
                // can fall back to the stored duration when the player reports 0. An empty or
                // missing container leaves the virtual path as the URL.
                if (container != null && !container.children.isEmpty()) {
                    final FileEntry first = container.children.get(0);

                    file.setName(first.title);
                    file.setArtist(first.creator);
                    file.setDuration(first.duration);
                    file.setBitrate(first.bitrate);
                    file.setAlbum(first.album);
                    file.setUrl(first.uri);
                    file.setSize(first.size);
                    file.setItemId(first.id);
                    file.setGenre(first.genre);
                    file.setMediaType(6);
                    file.setResolution(first.resolution);
                }
            }
        }

        // The rest runs on handler's thread. tuples, file and resolvedFileLocationUrl are final
        // locals captured by the lambda, and Play returns before any of it runs.
        handler.post(() -> {
            try {
                int nanos = 0;

                for (int i = 0; i < tuples.length; ++i) {
                    final String[] tv = tuples[i].split(":");

                    if (tv.length != 2 || "undefined".equals(tv[1])) {
                        continue;
                    }

                    switch (tv[0]) {
                        case "atrack":
                        case "vtrack":
                        case "strack":
                            break;

                        case "position":
                            // nanos receives seconds times 1000: position:30 gives 30000, the same
                            // millisecond unit that seekTo passes to setPosition. A non-numeric
                            // value throws, and the catch at the end abandons the whole play.
                            nanos = Integer.parseInt(tv[1]) * 1000;
                            break;

                        default:
                            break;
                    }
                }

                String fileName = file.getUrl().orElse("");

                // Each run of the three-character escape sequence in the URL is turned back into a
                // single space before the file is prepared.
                file.setUrl(fileName.replace("\u2063\u2063\u2063", " "));

                // A URL that resolved to the literal word blocked is dropped without touching the
                // current session.
                if ("blocked".equals(resolvedFileLocationUrl)) {
                    return;
                }

                file.prepare();

                file.toString();

                file.setPosition(Long.valueOf(nanos));

                fileName = file.getUrl().orElse("");

                // Trying to check filename, if this is plain POSIX path
                if (file.getName() == null && fileName.startsWith("/")) {
                    // A plain absolute path with no title gets the text after its last slash as
                    // the name: /mnt/usb/movie.mkv gives movie.mkv. A trailing slash, or a path
                    // such as /x where the slash is at index 0, leaves the name unset.
                    final int divider = fileName.lastIndexOf('/');

                    if (divider > 0 && divider < fileName.length() - 1) {
                        file.setName(fileName.substring(divider + 1));
                    }
                }

                final PlayerSession session = getPlayerSession();

                // A request for the URL that is already playing is ignored, so repeated Play calls
                // do not restart the stream. A paused or stopped session with the same URL is
                // started again.
                if (session.getCurrentUrl().equals(file.getUrl().get()) && session.isPlaying()) {
                    Logger.warn("We are already playing " + file.getUrl() + ", skipping...");
                    return;
                }

                session.play(file);

            } catch (Exception ex) {
                // Any failure while preparing or starting, including a bad position number, is
                // logged, and the page gets no signal.
                Logger.error(ex);
            }
        });
    }

    /**
     * Applies a configured mount mapping to the file URL.
     *
     * @param file file to apply to
     * @param path file path
     */
    private void applyMountMapping(final PlaybackController file, final String path) {
        // The first mount whose localPrefix appears anywhere in the path wins. A remote mount
        // rewrites the prefix to smb: plus sharePath and sets media type 5; a local mount swaps in
        // localPath. With no match the URL is left untouched. Iteration follows HashMap order, so
        // which of several overlapping prefixes matches first is not defined.
        for (final Map.Entry<String, MountInfo> mount : smbMounts.entrySet()) {
            final MountInfo mi = mount.getValue();

            if (path.contains(mi.localPrefix)) {
                if (!mi.isLocal) {
                    file.setUrl(path.replace(mi.localPrefix, "smb:" + mi.sharePath));
                    file.setMediaType(5);
                } else {
                    file.setUrl(path.replace(mi.localPrefix, mi.localPath));
                }

                break;
            }
        }
    }

    /**
     * Stops media playback.
     */

    @JavascriptInterface
    public void Stop() {
        getPlayerSession().stop();
    }

    /**
     * Pauses media playback.
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void Pause() {
        getPlayerSession().pause();
    }

    /**
     * Resumes media playback.
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void Continue() {
        getPlayerSession().resume();
    }

    /**
     * @param seconds seconds offset
     * @return execution result (success rate)
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public int SetPosTime(int seconds) {
        // Seconds become milliseconds as a long, so large values do not overflow int. The seek and
        // the stored position both happen later on handler's thread, and 0 is returned before they
        // run.
        handler.post(() -> {
            final long millis = seconds * 1000L;

            getPlayerSession().seekTo(millis);
            getPlayerSession().getCurrentFile().setPosition(Long.valueOf(millis));
        });

        return 0;
    }

    /**
     * Sets playback position based on a given relative time or percentage.
     *
     * @param pos relative time or absolute percentage
     * @return execution result
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public int SetPos(String pos) {
        try {
            if (pos.contains(":")) {
                // A value containing ':' is parsed by timeParser, and the result is used directly
                // as the millisecond target. This seek runs on the calling thread rather than
                // through handler.
                long timecode = timeParser.parse(pos);

                seekTo(timecode);
            } else if (pos.endsWith("%")) {
                // A trailing % is stripped and the number is passed to SetPosPercent, so 25% seeks
                // to a quarter of the length. Any other form is only logged. Parse errors are
                // caught, so the page always gets 0.
                int percent = Integer.parseInt(pos.substring(0, pos.length() - 1));

                SetPosPercent(percent);
            } else {
                logStub(pos);
            }
        } catch (Exception ex) {
            Logger.error(ex);
        }

        return 0;
    }

    /**
     * Sets playback position from millisecond relative offset and restarts play from there.
     *
     * @param pos millisecond relative offset
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void SetPosTimeEx(final int pos) {
        // pos reaches seekTo as milliseconds. Negative values are ignored without a seek.
        if (pos < 0) {
            return;
        }

        // Running seekTo() in UI thread callback
        handler.post(() -> seekTo(pos));
    }

    /**
     * @return current playback media length
     */

    private long getMediaLength() {
        // Any exception, for example when there is no current file, yields 0. The percentage
        // getters treat 0 as an unknown length.
        long length = 0L;

        try {
            // Getting current session instance, will be actual when player is started
            final PlayerSession session = getPlayerSession();

            // Obtaining total length of the playback file in milliseconds
            final long duration = session.getDuration();

            final PlaybackController file = session.getCurrentFile();

            // When the player reports no duration for a UPnP item (media type 6, set in Play), the
            // duration copied from the container entry is used instead.
            if (duration == 0 && file.getMediaType() == 6) {
                return file.getDuration().orElse(Long.valueOf(0L));
            }

            length = duration;
        } catch (Exception ex) {
            Logger.error(ex);
        }

        return length;
    }

    /**
     * @return current playback position
     */

    private long getPlaybackPosition() {
        // As a side effect, the reading is also stored on the current file, so every position
        // query refreshes it. Any failure returns 0, which the getters pass on.
        try {
            // Getting current session instance, will be actual when player is started
            final PlayerSession session = getPlayerSession();

            // Obtaining current playback position in milliseconds
            final long position = session.getPosition();

            session.getCurrentFile().setPosition(Long.valueOf(position));

            return position;
        } catch (Exception ex) {
            Logger.error(ex);
        }

        return 0;
    }

    /**
     * Sets playback position from millisecond absolute offset and restarts play from there.
     *
     * @param millis position in millis
     */

    private void seekTo(long millis) {
        // Seeks and records the same target on the current file. The callers post it through
        // handler, except SetPos.
        final PlayerSession session = getPlayerSession();

        session.seekTo(millis);
        session.getCurrentFile().setPosition(Long.valueOf(millis));
    }

    /**
     * Sets playback position from percent absolute offset and restarts play from there.
     *
     * @param pos percent absolute pos
     * @return execution result
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public int SetPosPercent(int pos) {
        // Running seekTo() in UI thread callback
        handler.post(() -> seekTo(getMediaLength() / 100L * pos));

        // 0 is returned before the posted seek runs. That seek divides the length by 100 before
        // multiplying, so the target is truncated to whole hundredths of the length. Example:
        // length 123456 ms and pos 50 give 1234 × 50 = 61700 ms.
        return 0;
    }

    /**
     * Sets playback position from absolute percentage offset and restarts play from there.
     *
     * @param pos percentage offset
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void SetPosPercentEx(int pos) {
        // Multiplying before dividing keeps full precision. Example: a 600000 ms length and pos
        // 2500 give 600000 × 2500 / 10000 = 150000 ms.
        handler.post(() -> {
            // pos is in hundredths of a percent of the length, as GetPosPercentEx answers
            seekTo(getMediaLength() * pos / 10000L);
        });
    }

    /**
     * @return current playback time
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public int GetPosTime() {
        // The cast binds before the division, so the millisecond reading is narrowed to int and
        // then divided. 95500 ms gives 95 seconds, and a negative reading is clamped to 0.
        final int position = (int) getPlaybackPosition() / 1000;

        return position < 0 ? 0 : position;
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public int GetPosTimeEx() {
        // Same reading as GetPosTime but kept in milliseconds, still clamped at 0.
        final int position = (int) getPlaybackPosition();

        return position < 0 ? 0 : position;
    }

    /**
     * @return current playback percentage
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public int GetPosPercent() {
        // A zero length returns 0 instead of dividing by zero. Example: position 30000 of 120000
        // ms gives 30000 × 100 / 120000 = 25.
        final int length = (int) getMediaLength();
        int position;

        if (length == 0) {
            position = 0;  // Return zero instead of NaN if length is not set yet
        } else {
            position = (int) (getPlaybackPosition() * 100L / length);
        }

        return position < 0 ? 0 : position;
    }

    /**
     * @return current playback percentage
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public int GetPosPercentEx() {
        final long total = getMediaLength();

        final int ret;
        if (total == 0) {
            ret = 0;
        } else {
            // The result is in hundredths of a percent, rounded to steps of 10, matching the scale
            // SetPosPercentEx takes. Example: 12345 of 100000 ms gives 123.45, which rounds to 123
            // and then becomes 1230.
            ret = Math.round(getPlaybackPosition() * 1e3f / total) * 10;
        }

        return ret < 0 ? 0 : ret;
    }

    /**
     * @return media length
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public int GetMediaLen() {
        // Getting total length information in seconds
        final int result = (int) (getMediaLength() / 1000L);

        // Whole seconds, truncated; 0 when the length is unknown or a failure occurred.
        return result < 0 ? 0 : result;
    }

    /**
     * @return media length
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public int GetMediaLenEx() {
        // Getting total length information in milliseconds
        final int result = (int) getMediaLength();

        return result < 0 ? 0 : result;
    }

    /**
     * Changes audio track playback with given ID.
     *
     * @param PID new track ID
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void SetAudioPID(int PID) {
        getPlayerSession().selectAudioTrack(PID);
    }

    /**
     * Sets subtitles track ID to provided one.
     *
     * @param PID subtitles track ID
     */

    @JavascriptInterface
    public void SetSubtitlePID(int PID) {
        getPlayerSession().selectSubtitleTrack(PID);
    }

    /**
     * Allows specifying PIG (Picture-In-Graphics) dimensions.
     *
     * @param mode  PIG Mode
     * @param scale scale (unused)
     * @param x     Left offset
     * @param y     Top offset
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void SetPIG(int mode, final int scale, final int x, final int y) {
        // Stored before posting, so GetPIGState reports the new mode even before the view change
        // has run.
        pigState = mode;

        // Changing PIG params should be performed on UI thread
        handler.post(() -> {
            try {
                final PlayerSession session = getPlayerSession();

                if (mode == 1) {
                    // Mode 1 sizes the player surface to the root view's current width and height
                    // at offset 0,0. It also drops the cached viewport so that a later SetViewport
                    // with the old values is applied again.
                    final View parent = DeviceUtils.getRootView(getActivity());

                    viewport = new ViewportInfo();

                    session.setFullscreen(true);
                    session.setSurfaceSize(parent.getWidth(), parent.getHeight(), 0, 0);
                } else {
                    // Any mode other than 1 leaves fullscreen. The surface keeps MATCH_PARENT size
                    // and is shifted by x and y through its margins.
                    session.setFullscreen(false);

                    final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                    );

                    lp.leftMargin = x;
                    lp.topMargin = y;

                    // Setting modified layout params
                    session.getSurfaceView().setLayoutParams(lp);
                }
            } catch (Exception ex) {
                Logger.error(ex);
            }
        });
    }

    /**
     * Sets alpha level.
     *
     * @param value alpha level
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void SetAlphaLevel(String value) {
        logStub(value);
    }

    /**
     * @param level sound level
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public int SetVolume(int level) {
        // Levels above 100 are rejected with 1 and leave volumeLevel unchanged. Values below 0 are
        // not checked here.
        if (level > 100) {
            return 1;
        }

        // Use native volumes for Fire TV
        if (isFireTv && getPlayerSession().hasNativeVolume()) {
            // The player takes a 0..1 gain, so level 40 becomes 0.4. The system stream volume is
            // not touched on this path.
            getPlayerSession().setVolume(level / 100f);

            volumeLevel = level;
            return 0;
        }

        try {
            // Getting AudioManager instance
            final AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

            // Audio focus for the music stream is requested on every change, before the stream
            // volume is set.
            am.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);

            // Maximum possible value for the STREAM_MUSIC type
            final float maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            final double volume;

            // Rounding follows the direction of change, so every step moves the system volume.
            // Example: with a maximum of 15 and 7.5 as the exact value, going up from 40 to 50
            // gives ceil 8, and coming down from 60 to 50 gives floor 7.
            if (volumeLevel < level) {
                volume = Math.ceil(level / 100f * maxVolume);
            } else {
                volume = Math.floor(level / 100f * maxVolume);
            }

            // Updated before the posted setStreamVolume runs, so GetVolume reports the new level
            // at once.
            volumeLevel = level;

            // Sending command in UI thread
            handler.post(() -> {
                try {
                    am.setStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            (int) volume,
                            AudioManager.FLAG_VIBRATE);
                } catch (Exception ex) {
                    Logger.error(ex);
                }
            });
        } catch (Exception ex) {
            Logger.error(ex);
        }

        return 0;
    }

    /**
     * Sets image flicker appearance.
     *
     * @param xp Image position X
     * @param yp Image position Y
     * @param ep Image position E
     */

    @JavascriptInterface
    public int SetFlicker(int xp, int yp, int ep) {
        return logStubReturn(0, xp, yp, ep);
    }

    /**
     * Sets image flicker appearance.
     *
     * @param fl Image position
     */

    @JavascriptInterface
    public void SetDefaultFlicker(int fl) {
        logStub(fl);
    }

    /**
     * @param loop loop number
     */

    @JavascriptInterface
    public void SetLoop(int loop) {
        logStub(loop);
    }

    /**
     * Sets video control parameters.
     *
     * @param vc control parameter
     */

    @JavascriptInterface
    public void SetVideoControl(int vc) {
        logStub(vc);
    }

    /**
     * Unknown usage.
     *
     * @param state video state
     */

    @JavascriptInterface
    public void SetVideoState(int state) {
        logStub(state);
    }

    /**
     * Sets chroma key (key windows color).
     *
     * @param alpha alpha level
     * @param color alpha color
     */

    @JavascriptInterface
    public void SetChromaKey(final int alpha, final int color) {
        // The chroma key is applied to host on handler's thread, after this call returns.
        handler.post(() -> host.setChromaKey(alpha, color));
    }

    /**
     * Sets viewport type (1 for fullscreen).
     *
     * @param type viewport type
     */

    @JavascriptInterface
    public void SetMode(int type) {
        // Only type 1 counts as fullscreen. The host is then invalidated on handler's thread
        // through InvalidateTask.
        fullscreenMode = type == 1;

        handler.post(InvalidateTask.create(host));
    }

    /**
     * Serves method 'SetWinMode'.
     *
     * @param wm window mode
     * @param flag status
     */

    @JavascriptInterface
    public void SetWinMode(final int wm, final int flag) {
        // wm 1 switches the player's window mode, and wm 0 switches the host's chroma key and
        // relayouts it. Only flag 1 means on, so flag 2 turns the feature off. Other wm values do
        // nothing.
        uiController.runOnUiThread(() -> {
            try {
                if (wm == 1) {
                    winMode = flag == 1;

                    getPlayerSession().setWindowMode(winMode);
                } else if (wm == 0) {
                    chromaKeyEnabled = flag == 1;

                    host.setEnableChromaKey(chromaKeyEnabled);
                    host.requestLayout();
                }
            } catch(Exception ex) {
                Logger.error(ex);
            }
        });
    }

    /**
     * Sets top window.
     *
     * @param tw top window status
     */

    @JavascriptInterface
    public int SetTopWin(final int tw) {
        // All changes must be made from UI thread
        handler.post(() -> {
            try {
                if (tw == 1) {
                    // tw 1 raises the portal view and marks the player as on top, and tw 0 raises
                    // the player view. The views are reached through ifPresent, so a view that is
                    // not there is simply not raised. Other values change nothing, and 0 is
                    // returned before the posted work runs.
                    uiController.getPortalView().ifPresent(View::bringToFront);

                    getPlayerSession().setOnTop(true);
                } else if (tw == 0) {
                    uiController.getPlayerView().ifPresent(View::bringToFront);

                    getPlayerSession().setOnTop(false);
                }
            } catch (Exception ex) {
                Logger.error(ex);
            }
        });

        return 0;
    }

    /**
     * Sets window alpha level.
     *
     * @param wn window number
     * @param al alpha level
     */

    @JavascriptInterface
    public void SetWinAlphaLevel(final int wn, final int al) {
        // We should perform this action in UI thread
        handler.post(() -> {
            // Window 0 sets the alpha on host. Window 1 sets it on the background drawable of the
            // player surface, and a missing surface or background is only logged.
            if (wn == 0) {
                host.setAlphaColor(al);
            } else if (wn == 1) {
                final SurfaceView sv = getPlayerSession().getSurfaceView();

                if (sv != null) {
                    final Drawable d = sv.getBackground();

                    if (d == null) {
                        Logger.warn("sView.getBackground() is NULL");
                    } else {
                        d.setAlpha(al);
                    }
                } else {
                    Logger.warn("SurfaceView is NULL");
                }
            }
        });
    }

    /**
     * Runs {@link JsStbApi#SetAspect(int)} with default parameter.
     */

    @JavascriptInterface
    public void SetAspect() {
        SetAspect(0);
    }

    /**
     * Sets aspect ratio.
     *
     * @param type aspect ratio type (1:1, 4:3 etc)
     * @return exit code
     */

    @JavascriptInterface
    public int SetAspect(int type) {
        return 0;
    }

    /**
     * Mutes/unmutes application.
     *
     * @param state 1 to mute; 0 to unmute
     */

    @JavascriptInterface
    public void SetMute(int state) {
        final Context ctx = getContext();

        // Mute goes through the ringer mode rather than the music stream. State 1 sets silent, and
        // any other value restores normal.
        boolean on = (state == 1);
        final AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);

        am.setRingerMode((on ? AudioManager.RINGER_MODE_SILENT : AudioManager.RINGER_MODE_NORMAL));
    }

    /**
     * Returns volume level.
     *
     * @return volume level (0-100)
     */

    @JavascriptInterface
    public int GetVolume() {
        // Providing implementation for Fire TV native volumes
        if (isFireTv && getPlayerSession().hasNativeVolume()) {
            // Reads the player's gain back on the 0..100 scale; the int cast truncates, so 0.405
            // gives 40.
            float volume = 0;

            volume = volume + (getPlayerSession().getVolume() * 100);

            return (int)volume;
        }

        // Otherwise the last requested level is returned rather than a fresh AudioManager reading,
        // so volume changes made outside the page are not reflected.
        return volumeLevel;
    }

    /**
     * Returns mute status.
     *
     * @return mute status
     */

    @JavascriptInterface
    public int GetMute() {
        final AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

        // Any ringer mode other than normal, including vibrate, reports 1.
        return am.getRingerMode() != AudioManager.RINGER_MODE_NORMAL ? 1 : 0;
    }

    /**
     * Allows to change RTSP parameters.
     *
     * @param timeout timeout size
     * @param quality quality argument
     */

    @JavascriptInterface
    public void SetupRTSP(int timeout, int quality) {
        logStub(timeout, quality);
    }

    /**
     * Sets player viewport.
     *
     * @param x left
     * @param y top
     * @param width width
     * @param height height
     */

    @JavascriptInterface
    public int SetViewport(final int x, final int y, final int width, final int height) {
        // An identical rectangle is skipped. Otherwise the cache is updated at once and the
        // session resize is posted. Either way the page gets 0.
        if (viewport.width == width && viewport.height == height &&
                viewport.x == x && viewport.y == y) {
            Logger.warn("Requested viewport is the same");
        } else {
            viewport.set(width, height, x, y);

            handler.post(() -> {
                getPlayerSession().setViewport(x, y, width, height);
            });
        }

        return 0;
    }

    /**
     * Sets viewport.
     *
     * @param on viewport
     * @param en viewport
     * @param ym viewport
     * @param ne viewport
     * @param ge viewport
     * @param cs viewport
     * @param nu viewport
     * @param cn viewport
     * @param co viewport
     */

    @JavascriptInterface
    public void SetViewportEx(int on, int en, int ym, int ne, int ge, int cs, int nu, int cn, boolean co) {
        logStub(on, en, ym, ne, ge, cs, nu, cn, co);
        // Only the first four values are used, as x, y, width and height; the rest are only
        // logged.
        SetViewport(on, en, ym, ne);
    }

    /**
     * Sets viewport.
     *
     * @param on viewport
     * @param en viewport
     * @param ym viewport
     * @param ne viewport
     * @param ge viewport
     * @param cs viewport
     * @param nu viewport
     * @param cn viewport
     */

    @JavascriptInterface
    public void SetViewportEx(int on, int en, int ym, int ne, int ge, int cs, int nu, int cn) {
        // The eight-argument form passes false as the final flag.
        SetViewportEx(on, en, ym, ne, ge, cs, nu, cn, false);
    }

    /**
     * Indicates whether the media is currently playing.
     *
     * @return play status
     */

    @JavascriptInterface
    public boolean IsPlaying() {
        return getPlayerSession().isPlaying();
    }

    /**
     * Indicates whether the virtual keyboard is currently shown.
     *
     * @return visibility status
     */

    @JavascriptInterface
    public boolean IsVirtualKeyboardActive() {
        return logStubReturn(false);
    }

    /**
     * Indicates whether the virtual keyboard is currently shown.
     *
     * @return visibility status
     */

    @JavascriptInterface
    public boolean IsVirtualKeyboardActiveEx() {
        return logStubReturn(false);
    }

    /**
     * Returns product information.
     *
     * @return device details
     */

    @JavascriptInterface
    public String Version() {
        final String gstbVersion = DeviceDescriptor.getJsApiVersion();
        final String provVersion = DeviceDescriptor.getStbApiVersion();
        final String playVersion = DeviceDescriptor.getPlayerEngineVersion();

        // When emulation_allow_ua_detection is set, a fixed suffix in parentheses is appended
        // after the three version fields.
        final String suffix = getSenary().getBoolean("emulation_allow_ua_detection")
                ? String.format(" StbEmu(%s; %s)", "googleplay", Integer.valueOf(10110600)) : "";

        return String.format("JS API version: %s; STB API version: %s; Player Engine version: %s",
                gstbVersion, provVersion, playVersion) + suffix;
    }

    /**
     * Configures S/PDIF for device.
     *
     * @param aw S/PDIF mode
     */

    @JavascriptInterface
    public void SetupSPdif(int aw) {
        logStub(aw);
    }

    /**
     * Allows enabling/disabling subtitles on-screen rendering.
     *
     * @param ou On/Off status
     */

    @JavascriptInterface
    public void SetSubtitles(boolean ou) {
        getPlayerSession().setSubtitlesEnabled(ou);
    }

    /**
     * Allows adjusting subtitles size.
     *
     * @param size subtitles size
     */

    @JavascriptInterface
    public void SetSubtitlesSize(int size) {
        logStub("SetSubtitlesSize = " + size);
    }

    /**
     * Allows changing subtitles font.
     *
     * @param sh font
     */

    @JavascriptInterface
    public void SetSubtitlesFont(String sh) {
        logStub("SetSubtitlesFont = " + sh);
    }

    /**
     * Allows changing subtitles position offset.
     *
     * @param vq offset
     */

    @JavascriptInterface
    public void SetSubtitlesOffs(int vq) {
        logStub("SetSubtitlesOffs = " + vq);
    }

    /**
     * Allows emulating SetSubtitlesColor method.
     * Does not have any effect on video subtitles.
     *
     * @param wq color
     */

    @JavascriptInterface
    public void SetSubtitlesColor(int wq) {
        logStub(String.format("SetSubtitlesColor(%s)", wq));
    }

    /**
     * Allows specifying synchronization delay.
     *
     * @param er delay time
     * @param rw second correction value
     */

    @JavascriptInterface
    public void SetSyncCorrection(int er, int rw) {
        logStub(String.format("SetSyncCorrection(%s, %s)", er, rw));
    }

    /**
     * Allows specify synchronization offset.
     *
     * @param cd offset
     */

    @JavascriptInterface
    public void SetSyncOffsetCorrection(int cd) {
        logStub(String.format("SetSyncOffsetCorrection(%s)", cd));
    }

    /**
     * Returns playback speed.
     *
     * @return playback speed
     */

    @JavascriptInterface
    public int GetSpeed() {
        return getPlayerSession().getSpeed();
    }

    /**
     * Returns STB standby power mode status.
     *
     * @return boolean flag indicating whether screen is off
     */

    @JavascriptInterface
    public boolean GetStandByStatus() {
        boolean displayOn;

        // From API 20 every display is checked, and any display not in STATE_OFF counts as on.
        // Older releases use PowerManager.isScreenOn instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            DisplayManager dm =
                    (DisplayManager) App.b().getSystemService(Context.DISPLAY_SERVICE);

            displayOn = false;

            for (Display display : dm.getDisplays()) {
                if (display.getState() != Display.STATE_OFF) {
                    displayOn = true;
                    break;
                }
            }
        } else {
            PowerManager powerManager = (PowerManager) App.b().getSystemService(Context.POWER_SERVICE);
            //noinspection deprecation
            displayOn = powerManager.isScreenOn();
        }

        // Reports standby only when no display is on.
        return !displayOn;
    }

    /**
     * @return audio track ID
     */

    @JavascriptInterface
    public int GetAudioPID() {
        return getPlayerSession().getAudioTrack().getId();
    }

    /**
     * @return subtitle's track ID
     */

    @JavascriptInterface
    public int GetSubtitlePID() {
        return getPlayerSession().getSubtitleTrack().getId();
    }

    /**
     * @return PIG state
     */

    @JavascriptInterface
    public boolean GetPIG() {
        // Reads the session's fullscreen flag, so it can differ from GetPIGState, which returns
        // the mode stored by SetPIG.
        return !getPlayerSession().isFullscreen();
    }

    /**
     * @return alpha level
     */

    @JavascriptInterface
    public int GetAlphaLevel() {
        return logStubReturn(0);
    }

    /**
     * Returns window alpha level.
     *
     * @param wn window number
     */

    @JavascriptInterface
    public int GetWinAlphaLevel(int wn) {
        return logStubReturn(0, wn);
    }

    /**
     * Sets transparent color for visible display (chroma key).
     *
     * @param al alpha level
     */

    @JavascriptInterface
    public void SetTransparentColor(int al) {
        // Sets the same host chroma key as SetChromaKey but with a fixed color. getChromaKey and
        // GetTransparentColor both read that key back.
        handler.post(() -> host.setChromaKey(al, 0x00FFFFFF));
    }

    /**
     * @return chroma key value
     */

    @JavascriptInterface
    public int getChromaKey() {
        return host.getChromaKey();
    }

    /**
     * @return chroma key color
     */

    @JavascriptInterface
    public int GetTransparentColor() {
        return host.getChromaKey();
    }

    /**
     * Serves method 'IgnoreUpdates'.
     *
     * @param upar Update pause argument
     */

    @JavascriptInterface
    public void IgnoreUpdates(boolean upar) {
        logStub(upar);
    }

    /**
     * Executes one of the registered commands.
     *
     * @param command command string
     * @return status of command execution
     */

    @JavascriptInterface
    public boolean ExecAction(String command) {
        boolean status;
        // Splits on single spaces. A string made only of spaces gives an empty array and the
        // empty-command warning, while "" gives one empty token that matches no command.
        final String[] tokens = command.split(" ");

        if (tokens.length == 0) {
            Logger.warn("Cannot execute an empty command");
            status = false;
        } else {
            final se<String, Boolean> c = execCommands.get(tokens[0]);

            if (c != null) {
                // Only the second word reaches the handler, and later words are dropped. "make_dir
                // /media/usb/rec" calls makeDirectory("/media/usb/rec"), and "reboot" passes "".
                status = c.a(tokens.length > 1 ? tokens[1] : "");
            } else {
                Logger.warn("Command %s not found in the list", tokens[0]);
                status = false;
            }
        }

        return status;
    }

    /**
     * Sets CAS type.
     *
     * @param type CAS type
     */

    @JavascriptInterface
    public void SetCASType(int type) {
        logStub(type);
        // CAS values set by these methods last until InitPlayer calls config.reset.
        config.setCasType(type);
    }

    /**
     * Allows configuring CAS params.
     *
     * @param p1 param1
     * @param p2 param2
     * @param p3 param3
     * @param p4 param4
     * @param p5 param5
     */

    @JavascriptInterface
    public void SetCASParam(String p1, int p2, String p3, int p4, int p5) {
        logStub(p1, p2, p3, p4, p5);
        // Positional mapping: p1 server address, p2 port, p3 company name, p4 operator id, p5
        // error level.
        config.setServerAddress(p1);
        config.setServerPort(p2);
        config.setCompanyName(p3);
        config.setOperatorId(p4);
        config.setErrorLevel(p5);
    }

    /**
     * Allows setting CAS parameters.
     *
     * @param ParamName  parameter name
     * @param ParamValue parameter value
     */

    @JavascriptInterface
    public void SetAdditionalCasParam(String ParamName, String ParamValue) {
        logStub(ParamName, ParamValue);
        config.getAdditionalParams().put(ParamName, ParamValue);
    }

    /**
     * Allows loading CAS config.
     *
     * @param TypeCAS CAS id
     */

    @JavascriptInterface
    public void LoadCASIniFile(String TypeCAS) {
        logStub();
    }

    /**
     * Allows turning CAS encryption on/off.
     *
     * @param IsOn On/Off state
     */

    @JavascriptInterface
    public void SetCASDescrambling(int IsOn) {
        logStub(IsOn);
        // Any non-zero value turns descrambling on.
        config.setDescrambling(IsOn != 0);
    }

    /**
     * Logs method 'GetAspect' call.
     *
     * @return execution result
     */

    @JavascriptInterface
    public int GetAspect() {
        return logStubReturn(0);
    }

    /**
     * Emulates STB behavior when entering 'StandBy' state.
     *
     * @param isOn standby status
     */

    @JavascriptInterface
    public void StandBy(boolean isOn) {
        logStub(isOn);

        // Saving boolean value to system prefs
        getPrimary().putBoolean("standByMode", Boolean.valueOf(isOn));
    }

    /**
     * Looks up info about the storage device mounted at the given path.
     *
     * @param disk disk path
     */

    private sa<MountPointInfoJson> getStorageDisks(String disk) {
        // ids count every device before the match, so the id equals the device's 1-based position
        // in getDevices, the same numbering the full list uses.
        int id = 1;

        for (final StorageDevice device : getSecondary().getDevices()) {
            // Mount paths are stored with a trailing slash, so the argument must come without one:
            // /media/USB-1 matches /media/USB-1/.
            if (device.mountPath.equals(disk + "/")) {
                return sa.a(describeDevice(device, id));
            }

            ++id;
        }

        return sa.a();
    }

    /**
     * Converts instance of {@link StorageDevice} to human-readable format.
     *
     * @param device device to convert
     * @param index storage index
     * @return encapsulated data
     */
    static MountPointInfoJson describeDevice(final StorageDevice device, int index) {
        long capacity;
        long availableSpace;

        final MountPointInfoJson.Builder dsi = new MountPointInfoJson.Builder();
        // Sizes come from StatFs on device.path as block counts times block size.
        final StatFs ss = new StatFs(device.path);

        // From API 18 the long getters are used. Older releases widen each int to long before
        // multiplying, because 1,000,000 blocks of 4096 bytes is 4,096,000,000, above the int
        // limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            capacity = ss.getBlockCountLong() * ss.getBlockSizeLong();
            availableSpace = ss.getAvailableBlocksLong() * ss.getBlockSizeLong();
        } else {
            @SuppressWarnings("deprecation") final long blockSize = ss.getBlockSize();

            //noinspection deprecation
            capacity = (long) ss.getBlockCount() * blockSize;
            //noinspection deprecation
            availableSpace = (long) ss.getAvailableBlocks() * blockSize;
        }

        // Device type 3 is reported as 3 and type 4 as 2. Every other type is reported as 1.
        switch (device.deviceType) {
            case 3:
                dsi.mediaType = 3;
                break;

            case 4:
                dsi.mediaType = 2;
                break;

            default:
                dsi.mediaType = 1;
        }

        dsi.readOnly = device.readOnly;

        // ntfs and ntfs-3g map to 5, and vfat and fuse map to 2. msdos, ext2, ext3 and ext4 map to
        // 1, 3, 4 and 6. An unknown name gives 0.
        switch (device.fsType) {
            case "msdos":
                dsi.fsType = 1;
                break;

            case "ext2":
                dsi.fsType = 3;
                break;

            case "ext3":
                dsi.fsType = 4;
                break;

            case "ext4":
                dsi.fsType = 6;
                break;

            case "ntfs":
            case "ntfs-3g":
                dsi.fsType = 5;
                break;

            case "vfat":
            case "fuse":
                dsi.fsType = 2;
                break;

            default:
                dsi.fsType = 0;
        }

        dsi.label = device.label;
        dsi.devicePath = device.devicePath;
        dsi.model = device.model;
        dsi.vendor = device.vendor;
        dsi.serial = device.serial;
        dsi.size = String.valueOf(capacity);
        dsi.freeSize = String.valueOf(availableSpace);
        // The partition number is always reported as 0.
        dsi.partitionNum = 0;

        // The builder fields are passed in the constructor's parameter order, which differs from
        // the order they were filled in, so any new field must be placed by parameter position.
        return new MountPointInfoJson(
                dsi.freeSize, dsi.fsType, dsi.partitionNum, dsi.vendor, dsi.mediaType, dsi.model,
                dsi.serial, dsi.label, dsi.size, dsi.readOnly, dsi.devicePath
        );
    }

    /**
     * Executes read method for mDIR (MagicDIR) object.
     *
     * @param command command string
     * @return command exec result
     */

    @JavascriptInterface
    public String RDir(String command) {
        String ret = null;

        try {
            // Prefix tests use startsWith, so getenvX is handled as getenv too.
            command = command.trim();

            if (command.startsWith("getenv")) {
                // Command must be getenv %env_variable%
                String[] tokens = command.split(" ");

                // getenv returns directly from the primary store, the store that GetEnv, SetEnv
                // and the ExecAction tvsystem and timezone commands also use.
                return getPrimary().getString(tokens[1]);
            } else if (command.startsWith("setenv")) {
                // Command must be setenv %env_variable% %value%
                String[] tokens = command.split(" ");
                // setenv takes only the third word as the value, so spaces inside it cut it short.
                // 'setenv lang "en"' stores en and returns en. Too few words throw, the outer
                // catch logs it, and the page gets "".
                ret = tokens[2];

                try {
                    // Only a value with both a leading and a trailing double quote is unwrapped.
                    if (ret.startsWith("\"") && ret.endsWith("\"")) {
                        ret = ret.substring(1, ret.length() - 1);
                    }

                    // Returning the stored value of the variable
                    getPrimary().putString(tokens[1], ret);
                } catch (Exception e) {
                    Logger.error(e);
                }
            } else if (command.startsWith("tempfile")) {
                // Command like tempfile read mag/loader.log
                final String[] tokens = command.split(" ");

                // "tempfile read loader.log" reads mag/loader.log through navigator. Any other
                // sub-command leaves ret null, which becomes "".
                if ("read".equals(tokens[1])) {
                    ret = navigator.readFile("mag/" + tokens[2]);
                }
            } else if (command.startsWith("RemoveFile") || command.startsWith("RemoveDir")) {
                final String[] tokens = command.split(" ");

                // Exactly one path is required, so a path containing a space is rejected with "".
                if (tokens.length != 2) {
                    Logger.warn("Incorrect params: %s", command);
                    ret = "";
                } else {
                    final String path = tokens[1];

                    // The result is inverted for the page: "0" when the removal succeeded and "1"
                    // when it did not.
                    ret = String.valueOf(!getSecondary().remove(path) ? 1 : 0);
                }
            } else if (command.startsWith("get_storage_info")) {
                // Getting info for all devices
                ret = getStorageInfo(command);
            } else if (command.startsWith("mount")) {
                // Command: mount cifs //%server%/%share% %localpath% username=...,password=...
                ret = mountCifs(command);
            } else {
                // Default implementation for all other cases
                ret = getQuinary().execute(command);
            }
        } catch (Exception e) {
            // Any failure, such as a missing word, is logged, and the null ret then becomes an
            // empty string below.
            Logger.error(e);
        }

        // Avoiding returning null values
        if (ret == null) {
            ret = "";  // Prevent JS error
        }

        return ret;
    }

    /**
     * Returns info about storage device(s).
     * @param command command string
     * @return device info in human-readable format
     */
    private String getStorageInfo(final String command) {
        String result;

        try {
            final String[] tokens = command.split(" ");

            // The bare command lists every device with 1-based indexes. With an argument, only the
            // device mounted at that path is described.
            if (tokens.length == 1) {
                int index = 1;
                final List<MountPointInfoJson> entries = new ArrayList<>();

                for (final StorageDevice device : getSecondary().getDevices()) {
                    entries.add(describeDevice(device, index));
                    index++;
                }

                // The list is serialized by JsonUtils.getGson(), giving an array even when there
                // are no devices.
                result = JsonUtils.getGson().b(entries);
            } else {
                result = getStorageDisks(tokens[1])
                        .a((se<MountPointInfoJson, String>) JsonUtils.getGson()::b)
                        .c("{}");
            }
        } catch (Exception e) {
            Logger.error(e);

            // Any failure, for example StatFs on a missing path, yields the empty object {}.
            result = "{}";
        }

        return result;
    }

    /**
     * Mounts network share.
     *
     * @param command command string
     * @return status message text
     */

    private String mountCifs(final String command) {
        final String[] tokens = command.split(" ");
        String ret;

        // At least four words are needed, and the second must be cifs: "mount cifs //srv/share
        // /ram/mnt/smb username=u,password=p".
        if (tokens.length <= 3 || !"cifs".equals(tokens[1])) {
            ret = "Error: mount failed";
        } else {
            try {
                final String share = tokens[2];
                final String destination = tokens[3];

                final String[] params;

                if (tokens.length > 4) {
                    // Options are a single comma-separated word, so spaces inside a password break
                    // the parse.
                    params = tokens[4].split(",");
                } else {
                    params = new String[0];
                }

                String username = "";
                String password = "";

                for (String entry : params) {
                    String[] parts = entry.split("=");

                    final String key = parts[0];
                    String data = "";

                    // A value is kept only when the option has exactly one '=', so password=a=b
                    // gives an empty password. Keys other than username and password are ignored.
                    if (parts.length == 2) {
                        data = parts[1];
                    }

                    if ("username".equals(key)) {
                        username = data;
                    } else if ("password".equals(key)) {
                        password = data;
                    }
                }

                // "Ok" is returned only if mount returns without throwing.
                getSecondary().mount(destination, share, new Credentials(username, password));

                // Setting OK if Exception wasn't thrown
                ret = "Ok";
            } catch (Exception ex) {
                Logger.error(ex);

                ret = "Error: mount failed";
            }
        }

        return ret;
    }

    /**
     * Parses language list.
     *
     * @param langs language list
     * @return optional parsed language
     */
    private static sa<String> parseLangList(final String langs) {
        // null and the text "null" both mean no language, so nothing is stored.
        if (langs == null || "null".equals(langs)) {
            return sa.a();
        }

        // A JSON object is read as LanguageInfo and its language field is used. Any other text is
        // used as the language code itself.
        if (langs.startsWith("{")) {
            final LanguageInfo li = JsonUtils.getGson().a(langs, LanguageInfo.class);

            return sa.a(li.language);
        }

        return sa.a(langs);
    }

    /**
     * Sets audio language used by player by default.
     * @param pripri primary language
     * @param pri secondary language
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void SetAudioLangs(String pripri, String pri) {
        // Each language is stored only when one was given, so a missing secondary keeps its
        // earlier sec_audio_lang value.
        parseLangList(pripri).a(lang -> {
            getPrimary().putString("pri_audio_lang", lang);
        });
        parseLangList(pri).a(lang -> {
            getPrimary().putString("sec_audio_lang", lang);
        });
    }

    /**
     * Sets subtitles language used by player by default.
     * @param pripri primary language
     * @param pri secondary language
     */

    @JavascriptInterface
    public void SetSubtitleLangs(final String pripri, final String pri) {
        // Stored under pri_subtitle_lang and sec_subtitle_lang, under the same rules as
        // SetAudioLangs.
        parseLangList(pripri).a(langs -> {
            getPrimary().putString("pri_subtitle_lang", langs);
        });
        parseLangList(pri).a(langs -> {
            getPrimary().putString("sec_subtitle_lang", langs);
        });
    }

    /**
     * Returns available audio PIDs and their descriptions.
     *
     * @return serialized array of PIDs and PID descriptions
     */

    @JavascriptInterface
    public String GetAudioPIDs() {
        // Each audio track becomes a TrackInfoData holding id, title and languages, and the list
        // is serialized by JsonUtils.getGson().
        final List<TrackInfoData> entries =
            sb.a(getPlayerSession().getAudioTracks())
                .a((se<SystemInfo, TrackInfoData>) si -> new TrackInfoData(si.getId(), si.getTitle(), si.getLanguages()))
                .b();

        return JsonUtils.getGson().b(entries);
    }

    /**
     * Returns available audio PIDs, their descriptions and stream formats.
     *
     * @return serialized array of PIDs, PID descriptions and audio stream format details
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public String GetAudioPIDsEx() {
        // Same as GetAudioPIDs, with each track's getFormat added.
        final List<TrackInfoDataEx> tracks =
                sb.a(getPlayerSession().getAudioTracks())
                    .a((se<SystemInfo, TrackInfoDataEx>) si -> new TrackInfoDataEx(si.getId(), si.getTitle(), si.getLanguages(), si.getFormat()))
                    .b();

        return JsonUtils.getGson().b(tracks);
    }

    /**
     * Returns available subtitles PIDs and their lang attributes.
     *
     * @return serialized array of PIDs and PID lang attributes
     */

    @JavascriptInterface
    public String GetSubtitlePIDs() {
        // Same shape as GetAudioPIDs, built from the subtitle tracks.
        final List<TrackInfoData> entries =
            sb.a(getPlayerSession().getSubtitleTracks())
                .a((se<SystemInfo, TrackInfoData>) si -> new TrackInfoData(si.getId(), si.getTitle(), si.getLanguages()))
                .b();

        return JsonUtils.getGson().b(entries);
    }

    /**
     * Returns player config value.
     *
     * @return CFG context
     */

    @JavascriptInterface
    public String ReadCFG() {
        // Reads the slot named cfg in getQuaternary(), the slot WriteCFG writes.
        return getQuaternary().read("cfg");
    }

    /**
     * Allows saving player config value.
     *
     * @param cfg player config
     */

    @JavascriptInterface
    public void WriteCFG(final String cfg) {
        getQuaternary().write("cfg", cfg);
    }

    /**
     * Writes preferences to STB.
     */

    @JavascriptInterface
    public void WritePrefs(String text) {
        logStub(text);
    }

    /**
     * Debug message from the portal.
     *
     * @param str message
     */

    @JavascriptInterface
    public void Debug(String str) {
    }

    @JavascriptInterface
    public String ListDir(String dir) {
        // Same as the two-argument form with internal set to false.
        return ListDir(dir, false);
    }

    /**
     * Creates directory listing for given path.
     *
     * @param dir directory path
     * @param internal unused flag
     * @return JavaScript code declaring the dirs and files arrays
     */

    @JavascriptInterface
    public String ListDir(String dir, boolean internal) {
        // Collapsing first makes //media//UPnP/ requests take the UPnP branch too.
        dir = collapseSlashes(dir);

        // The please-wait toast is shown on every call, local listings included.
        ToastHelper.show(getActivity(), Toast.LENGTH_LONG, R.string.info_msg_please_wait);

        final String result;

        // Handling UPnP-specific requests
        if (dir.startsWith("/media/UPnP/")) {
            // UPnP exists in virtual mount point
            final MountPoint root = (MountPoint) gestures.getMountPoints().get("/media/UPnP/");
            // The path below the UPnP prefix is split into the segments that root.list walks.
            final String[] paths = gestures.splitPath("/media/UPnP/", dir);

            final DirListInfo.Builder builder = new DirListInfo.Builder();
            final DirListInfo dli = new DirListInfo();

            root.list(paths)
                    .b(grf.b())
                    .a(grf.a())
                    .a(entry -> {
                        // Containers are listed as file rows, and their size and extension come
                        // from the first child. Item entries are listed as directory names with a
                        // trailing slash.
                        if (entry instanceof MediaContainerEntry) {
                            final MediaContainerEntry me = (MediaContainerEntry) entry;
                            final List<FileEntry> fi = me.children;

                            // A container with no children gets size 0.
                            final long size =
                                    sa.b(fi)
                                            .a((se<List<FileEntry>, FileEntry>) files -> files.get(0))
                                            .a((se<FileEntry, Long>) item -> item.size)
                                            .c(Long.valueOf(0L));

                            // The extension is taken from the first child's uri by
                            // MimeTypeMap.getFileExtensionFromUrl; an empty container gets "".
                            final String ext =
                                    sa.b(fi)
                                            .a((se<List<FileEntry>, FileEntry>) files -> files.get(0))
                                            .a((se<FileEntry, String>) item -> item.uri)
                                            .a((se<String, String>) MimeTypeMap::getFileExtensionFromUrl)
                                            .c("");

                            final List<DirListFileInfo> files = dli.files;
                            final DirListFileInfo.Builder fb = new DirListFileInfo.Builder();

                            fb.name = me.title;
                            fb.extension = ext;
                            fb.size = size;

                            files.add(new DirListFileInfo(
                                    fb.name, fb.size, fb.modified, fb.type, fb.mime, fb.path, fb.extension));
                            return;
                        }

                        // Items are listed with a trailing slash so the page treats them as
                        // folders.
                        if (entry instanceof MediaItemEntry) {
                            dli.dirs.add(entry.title + "/");
                        }
                    }, RxErrorHandler::onError);

            // An empty name is always appended last to the UPnP directory list.
            dli.dirs.add("");

            // Only entries accepted by isFileVisible() are listed
            result = String.format("var dirs = %s; var files = %s;",
                    JsonUtils.getGson().b(dli.dirs),
                    JsonUtils.getGson().b(
                            sb.a(dli.files)
                                    .a((sg<DirListFileInfo>) file -> isFileVisible(file.name))
                                    .b()));
        } else {
            // For local paths the directory names come from listDir unchanged, and the file
            // entries are filtered and converted into the same DirListFileInfo shape the UPnP
            // branch builds.
            final FileListing fileListing = getSecondary().listDir(dir);

            // Only entries accepted by isFileVisible() are listed
            result = String.format("var dirs = %s; var files = %s;",
                    JsonUtils.getGson().b(fileListing.paths),
                    JsonUtils.getGson().b(
                            sb.a(fileListing.entries)
                                    .a((sg<FileListing.FileEntry>) file -> isFileVisible(file.name))
                                    .a((se<FileListing.FileEntry, DirListFileInfo>) JsStbApi::toDirListFileInfo)
                                    .b()));
        }

        return result;
    }

    /** A local file in the shape the UPnP listing gives its files (DirListFileInfo). */
    static DirListFileInfo toDirListFileInfo(FileListing.FileEntry file) {
        // The extension is the text after the last dot: movie.tar.gz gives gz, .hidden gives
        // hidden, and README gives "".
        final int dot = file.name.lastIndexOf('.');
        return new DirListFileInfo(file.name, file.size, file.lastModified, null, null, null,
                dot < 0 ? "" : file.name.substring(dot + 1));
    }

    /**
     * @return MAC address of the device
     */

    @JavascriptInterface
    public String GetNetworkWifiMac() {
        return network.getMacAddress();
    }

    /**
     * Sets brightness level.
     *
     * @param brightness brightness level
     */

    @JavascriptInterface
    public void SetBrightness(int brightness) {
        logStub();
    }

    /**
     * Sets saturation level.
     *
     * @param saturation saturation level
     */

    @JavascriptInterface
    public void SetSaturation(int saturation) {
        logStub(saturation);
    }

    /**
     * Allows to set contrast level.
     *
     * @param contrast contrast level
     */

    @JavascriptInterface
    public void SetContrast(int contrast) {
        logStub(contrast);
    }

    /**
     * @return brightness level
     */

    @JavascriptInterface
    public int GetBrightness() {
        return 1;
    }

    /**
     * @return saturation level
     */

    @JavascriptInterface
    public int GetSaturation() {
        return 100;
    }

    /**
     * @return contrast level
     */

    @JavascriptInterface
    public int GetContrast() {
        return logStubReturn(-27);
    }

    /**
     * Deletes all browser cookies.
     */

    @JavascriptInterface
    public void DeleteAllCookies() {
        logStub();
    }

    /**
     * @param value value to set
     */

    @JavascriptInterface
    public void SetAudioOperationalMode(int value) {
        logStub(value);
    }

    /**
     * @param HDMIAudioOut HDMI audio output param
     */

    @JavascriptInterface
    public void SetHDMIAudioOut(int HDMIAudioOut) {
        logStub(HDMIAudioOut);
    }

    /**
     * @param dRC value to set
     * @param dRC2 value to set
     */

    @JavascriptInterface
    public void SetDRC(int dRC, int dRC2) {
        logStub(dRC, dRC2);
    }

    /**
     * @param StereoMode value to set
     */

    @JavascriptInterface
    public void SetStereoMode(int StereoMode) {
        logStub(StereoMode);
    }

    /**
     * Enables handling of onCMD event.
     *
     * @param enable enabled flag
     */

    @JavascriptInterface
    public void EnableJavaScriptInterrupt(boolean enable) {
        logStub(enable);
    }

    /**
     * Serves method 'StartLocalCfg'.
     */

    @JavascriptInterface
    public void StartLocalCfg() {
        // Does nothing after EnableServiceButton(false).
        if (serviceButtonEnabled) {
            uiController.startLocalConfig();
        }
    }

    /**
     * Shows virtual keyboard.
     */

    @JavascriptInterface
    public void ShowVirtualKeyboard() {
        ShowVirtualKeyboard(true);
    }

    /**
     * Shows virtual keyboard.
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void ShowVirtualKeyboard(boolean flag) {
        logStub(flag);
    }

    /**
     * Completely hides virtual keyboard.
     */

    @JavascriptInterface
    public void HideVirtualKeyboard() {
        logStub();
    }

    /**
     * Completely hides virtual keyboard.
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void HideVirtualKeyboardEx() {
        logStub();
    }

    /**
     * Enables/disables service button.
     *
     * @param enabled enabled flag
     */

    @JavascriptInterface
    public void EnableServiceButton(boolean enabled) {
        logStub(enabled);
        serviceButtonEnabled = enabled;
    }

    /**
     * Enables specifying cookies for a given domain.
     *
     * @param domain domain to specify cookie for
     * @param enabled enabled flag
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void EnableSetCookieFrom(String domain, boolean enabled) {
        logStub(domain, enabled);
    }

    /**
     * Allows to set player buffer size.
     *
     * @param size buffer size
     * @param s second buffer parameter
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void SetBufferSize(int size, int s) {
        logStub(size, s);
    }

    /**
     * Returns player buffer percentage.
     *
     * @return buffer percentage
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public int GetBufferLoad() {
        final PlayerSession session = getPlayerSession();
        final int p = session.getBufferLoad();

        // Reports 100 whenever the session is not playing, whatever getBufferLoad returned.
        return !session.isPlaying() ? 100 : p;
    }

    /**
     * Sets web proxy for HTML content.
     *
     * @param url proxy url
     * @param port proxy port
     * @param un username
     * @param pass password
     * @param realm proxy exclusion list
     */

    @JavascriptInterface
    public void SetWebProxy(String url, int port, String un, String pass, String realm) {
        // Points the host at the given proxy with realm as its exclusion list and enables it. This
        // is the same enabled flag the constructor set from the HTTP proxy settings and
        // ResetWebProxy clears.
        host.setWebProxy(url, port, realm);
        host.setProxyEnabled(true);
    }

    /**
     * Allows to reset web proxy.
     */

    @JavascriptInterface
    public void ResetWebProxy() {
        host.setProxyEnabled(false);
    }

    /**
     * Returns JSON-serialized video info bundle.
     *
     * @return serialized parent object.
     */

    @JavascriptInterface
    public String GetVideoInfo() {
        // A new VideoInfoExt is built from the current session on each call and then serialized.
        return JsonUtils.getGson().b(new VideoInfoExt(getPlayerSession()));
    }

    /**
     * Returns JSON-serialized stream info bundle.
     *
     * @return serialized parent object.
     */

    @JavascriptInterface
    public String GetMetadataInfo() {
        return logStubReturn(JsonUtils.getGson().b(new MetadataInfo()));
    }

    /**
     * Allows setting automatic frame rate mode.
     *
     * @param fr frame rate mode
     */

    @JavascriptInterface
    public void SetAutoFrameRate(int fr) {
        logStub(fr);
    }

    /**
     * Forces HDMI resolution to be converted to DVI.
     *
     * @param val use DVI instead of HDMI for video output
     */

    @JavascriptInterface
    public void ForceHDMItoDVI(int val) {
        logStub(val);
    }

    /**
     * Fetches STB environment variables.
     *
     * @param varArgs raw JSON property names
     * @return variable values
     */

    @JavascriptInterface
    public String GetEnv(String varArgs) {
        // Expects a JSON object with a names array. Each name is read from the primary store into
        // the values map under the same name, for example names ["language"] gives the stored
        // language.
        final GetEnvArg ga = JsonUtils.getGson().a(varArgs, GetEnvArg.class);
        final GetEnvResult result = new GetEnvResult();

        sb.a(ga.names)
                .b(s -> {
                    result.values.put(s, getPrimary().getString(s));
                });

        return JsonUtils.getGson().b(result);
    }

    /**
     * Sets STB environment variables.
     *
     * @param varArgs raw JSON property name-value pairs
     * @return always true
     */

    @JavascriptInterface
    public boolean SetEnv(String varArgs) {
        // The empty anonymous subclass keeps Map<String, String> in its generic superclass, and
        // factory.b is the Type that makes the parser read a String-to-String map.
        final ebi<Map<String, String>> factory = new ebi<Map<String, String>>() {};
        final Type type = factory.b;

        // Each pair is written to the primary store, so '{"language":"en"}' is what GetInputLang
        // later returns. The method returns true whatever was stored.
        final Map<String, String> values = JsonUtils.getGson().a(varArgs, type);

        sb.a(values)
                .b(entry -> {
                    getPrimary().putString(entry.getKey(), entry.getValue());
                });

        return true;
    }

    /**
     * @return serial number of the device
     */

    @JavascriptInterface
    public String GetDeviceSerialNumber() {
        return getSenary().getString("portal_serial_number");
    }

    /**
     * @return vendor of the device
     */

    @JavascriptInterface
    public String GetDeviceVendor() {
        return getSenary().getString("hardware_vendor");
    }

    /**
     * @return model of the device
     */

    @JavascriptInterface
    public String GetDeviceModel() {
        // GetDeviceModel and GetDeviceModelExt both return getPlatformName.
        return getDeviceDescriptor().getPlatformName();
    }

    /**
     * @return model info of the device
     */

    @JavascriptInterface
    public String GetDeviceModelExt() {
        return getDeviceDescriptor().getPlatformName();
    }
    /**
     * @return STB hardware version
     */

    @JavascriptInterface
    public String GetDeviceVersionHardware() {
        return getSenary().getString("hardware_version");
    }

    /**
     * @return MAC address of the device
     */

    @JavascriptInterface
    public String GetDeviceMacAddress() {
        return sa.b(getSenary().getString("portal_mac"))
                .c("00:00:11:22:33:00");
    }

    /**
     * @return active bank info
     */

    @JavascriptInterface
    public String GetDeviceActiveBank() {
        // Formatted with the default locale, so the digits follow that locale's number symbols.
        return String.format(Locale.getDefault(), "Bank %d", getQuinary().getIntValue("GetCurrentBank"));
    }

    /**
     * @return version image string
     */

    @JavascriptInterface
    public String GetDeviceImageVersion() {
        return getDeviceDescriptor().getModelCodeB();
    }

    /**
     * @return image desc
     */

    @JavascriptInterface
    public String GetDeviceImageDesc() {
        return getDeviceDescriptor().getBrand();
    }

    /**
     * @return image version current
     */

    @JavascriptInterface
    public String GetDeviceImageVersionCurrent() {
        // Joins the brand and model code A with one space.
        return getDeviceDescriptor().getBrand() + " " + getDeviceDescriptor().getModelCodeA();
    }

    /**
     * Return ethernet connection status for the device.
     * @return true if is connected to the Ethernet network
     */

    @JavascriptInterface
    public boolean GetLanLinkStatus() {
        boolean status = false;

        try {
            // Reports true only when an Ethernet NetworkInfo exists and is connected. A missing
            // manager, a missing network or an exception all give false.
            final ConnectivityManager manager =
                    (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo info = null;

            if (manager != null) {
                info = manager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
            }

            if (info != null && info.isConnected()) {
                status = true;
            }
        } catch (Exception ex) {
            Logger.error(ex);
        }

        return status;
    }

    /**
     * @return wifi connection status for the device
     */

    @JavascriptInterface
    public boolean GetWifiLinkStatus() {
        return network.isWifiConnected();
    }

    /**
     * @return WEP key by passphrase (64 bits)
     */

    @JavascriptInterface
    public String GetWepKey64ByPassPhrase(String passPhrase) {
        return logStubReturn("-- GetWepKey64ByPassPhrase --");
    }

    /**
     * @return WEP key by passphrase (128 bits)
     */

    @JavascriptInterface
    public String GetWepKey128ByPassPhrase(String passPhrase) {
        return logStubReturn("-- GetWepKey128ByPassPhrase --");
    }

    /**
     * @return available WiFi groups list
     */

    @JavascriptInterface
    public String GetWifiGroups() {
        final GetWifiGroupsResult result = new GetWifiGroupsResult();

        for (final NetworkInfo2.InterfaceInfo ii : network.getAccessPoints()) {
            final GetWifiGroupsResult.Group.Builder builder = new GetWifiGroupsResult.Group.Builder();

            builder.ssid = ii.ssid;
            builder.security = network.getSecurity(ii.capabilities);
            builder.encryption = network.getEncryption(ii.capabilities);
            builder.bssid = ii.bssid;
            // The frequency arrives in MHz and is shown in GHz: 2412 gives "Frequency: 2.412 GHz
            // (Channel …)", with the channel from network.getChannel.
            builder.frequency = String.format("Frequency: %s GHz (Channel %s)", ii.frequency / 1000.0,
                    network.getChannel(ii.frequency));

            final GetWifiGroupsResult.Group wr = new GetWifiGroupsResult.Group(
                    builder.ssid,
                    builder.security,
                    builder.encryption,
                    builder.bssid,
                    builder.frequency
            );

            result.groups.add(wr);
        }

        return JsonUtils.getGson().b(result);
    }

    /**
     * Allows users to execute service actions.
     *
     * @param scriptName script name
     * @param action action to run
     * @return JSON-formatted object
     */

    @JavascriptInterface
    public String ServiceControl(String scriptName, String action) {
        final ServiceControlResult result = new ServiceControlResult();

        return logStubReturn(
                JsonUtils.getGson().b(result), scriptName, action
        );
    }

    /**
     * Allows users to execute service actions.
     *
     * @param serviceName service name
     * @param action action to run
     * @return JSON-formatted object
     */

    @JavascriptInterface
    public String ServiceControl(String serviceName, String action, String data) {
        logStub("ServiceControl: " + "(serviceName: " + serviceName + ", action: " + action + ", data: " + data + ")");

        final ServiceControlResult result = new ServiceControlResult();

        return JsonUtils.getGson().b(result);
    }

    /**
     * @return list of available smb work groups
     */

    @JavascriptInterface
    public String GetSmbGroups() {
        final GetSmbWorkGroupsResult result = new GetSmbWorkGroupsResult();

        // The chain starts from the value 1. Group names are added to result.groups by
        // result.groups::add, and errors fill result.error through describeSmbError. The result
        // object is serialized after the chain is set up.
        glf.a(Integer.valueOf(1))
                .b(new SmbGroupsHandler(this))
                .a(() -> {
                    uiController.hideProgress();
                })
                .a(grf.b())
                .b(SmbFilter.INSTANCE)
                .b(file -> file.a(SmbPredicate.INSTANCE))
                .a(glf.b())
                .a((gmp<gwq[]>) files -> {
                })
                .a((gmq<gwq[], glf<gwq>>) glf::a)
                .b(gwq::e)
                .a((gmp<String>) result.groups::add, e -> {
                    // The error is logged and turned into the message the page sees in
                    // result.error.
                    Logger.error(e);
                    result.error = describeSmbError(e);
                });

        return JsonUtils.getGson().b(result);
    }

    // Shows a toast with a fixed string resource through uiController.
    final void showSmbGroupsHint() throws Exception {
        uiController.showToast(getActivity(), 2131755403);
    }

    static final gwq createGroupsSearchRoot() throws Exception {
        return new gwq("smb://", gvi.ANONYMOUS);
    }

    /**
     * Returns a readable message for an SMB error.
     *
     * @param e error
     * @return error message
     */
    private String describeSmbError(Throwable e) {
        String message;

        // gvl errors also show an "Access denied" message on screen. All other errors pass their
        // own message text through.
        if (e instanceof gvl) {
            message = "Access denied";
            Logger.warn("SMB access denied!");
            uiController.showMessage(getActivity(), "Access denied");
        } else if (e instanceof gwp || e instanceof MalformedURLException
                || e instanceof IllegalAccessException || e instanceof NoSuchFieldException) {
            message = e.getMessage();
        } else {
            message = e.getMessage();
        }

        return message;
    }

    /**
     * Lists children of the given SMB object.
     *
     * @param file SMB object
     * @return children, or nothing on error
     */
    private static glf<gwq> listSmbChildren(gwq file) {
        // A gwp error while listing one entry is logged, and glf.b() is returned, so the chain in
        // GetSmbServers continues with the other entries.
        try {
            return glf.a(file.a("*", null));
        } catch (gwp ex) {
            Logger.error(ex);
            return glf.b();
        }
    }

    /**
     * @return list of available smb servers
     */

    @JavascriptInterface
    public String GetSmbServers(String arg) {
        // The JSON argument is read into GetSmbServersArg; path.group selects which group's
        // servers are collected.
        final GetSmbServersArg path = JsonUtils.getGson().a(arg, GetSmbServersArg.class);
        final GetSmbServersResult result = new GetSmbServersResult();

        // Without a group (servers of every group) the stream starts from "" (it can't carry null).
        glf.a(path.group == null ? "" : path.group)
                .b(new SmbServersHandler(this, path))
                .a(() -> {
                    uiController.hideProgress();
                })
                .a(grf.b())
                .b(SmbServerFilter.INSTANCE)
                .b(file -> file.a(child -> child.h() || child.i()))
                .a(glf.b())
                .a((gmq<gwq[], glf<gwq>>) glf::a)
                .a((gms<gwq>) file -> {
                    // With no group requested every entry passes. Otherwise only entries whose e()
                    // equals the requested group are kept.
                    final String filter = path.group;
                    return filter == null || file.e().equals(filter);
                })
                .a((gmq<gwq, glf<gwq>>) file -> listSmbChildren(file))
                .b(gwq::e)
                .a((gmp<String>) name -> {
                })
                .a((gmp<String>) result.servers::add, e -> {
                    Logger.error(e);
                    result.error = describeSmbError(e);
                });

        return JsonUtils.getGson().b(result);
    }

    final void showSmbServersHint(GetSmbServersArg arg) throws Exception {
        uiController.showToast(getActivity(), 2131755404);
    }

    static final gwq createServersSearchRoot() throws Exception {
        return new gwq("smb://", gvi.ANONYMOUS);
    }

    /**
     * @param data smb arguments
     * @return list of smb shares
     */

    @JavascriptInterface
    public String GetSmbShares(String data) {
        final GetSmbSharesArgs arguments = JsonUtils.getGson().a(data, GetSmbSharesArgs.class);
        final GetSmbSharesResult result = new GetSmbSharesResult();

        // Starts from the server named in the JSON argument. Shares are added to
        // result.result.shares, and errors fill result.result.error.
        glf.a(arguments.server)
                .b(new SmbSharesHandler(this))
                .a(() -> {
                    uiController.hideProgress();
                })
                .a(grf.b())
                .b(srv -> {
                    gtf.a();
                    gtf.a("jcifs.smb.client.useExtendedSecurity", "false");
                    gtf.a("jcifs.smb.lmCompatibility", "0");
                    gtf.a("jcifs.util.loglevel", "3");
                    final gvi auth = gvi.ANONYMOUS;
                    return new gwq("smb://" + srv, auth);
                })
                .b(file -> {
                    final gwq[] files = file.a(child -> child.h() || child.i());
                    // The private addresses field is read by reflection because gwq offers no
                    // accessor here. If the field is missing, the exception goes to the error
                    // handler.
                    final Field addressesField = file.getClass().getDeclaredField("addresses");

                    addressesField.setAccessible(true);

                    final gtg[] addresses = (gtg[]) addressesField.get(file);
                    // serverIp is the c() of the first resolved address, or d() of the file when
                    // there are none.
                    result.result.serverIp = (addresses.length > 0) ? addresses[0].c() : file.d();

                    return files;
                })
                .a(glf.b())
                .a((gmq<gwq[], glf<gwq>>) glf::a)
                .a((gms<gwq>) file -> {
                    // Only entries whose f() is 8 are kept as shares.
                    return file.f() == 8;
                })
                .b(SmbShareFilter.INSTANCE)
                .a((gmp<String>) result.result.shares::add, e -> {
                    Logger.error(e);
                    result.result.error = describeSmbError(e);
                });

        return JsonUtils.getGson().b(result);
    }

    // Shows a toast with a fixed string resource through uiController.
    final void showSmbSharesHint() throws Exception {
        uiController.showToast(getActivity(), 2131755405);
    }

    /**
     * Checks if the given path exists.
     *
     * @param file path to check
     * @return object existence
     */

    private boolean isPathExisting(String file) {
        // The collapsed form is used only for the UPnP test, so //media//UPnP/x also returns
        // false. getSecondary().exists receives the path unchanged.
        final String str = file.replaceAll("/{2,}", "/");

        // Simple check for UPnP resources
        if (str.startsWith("/media/UPnP/")) {
            return false;
        }

        return getSecondary().exists(file);
    }

    /**
     * Checks if folder exists.
     *
     * @param str folder path
     * @return object existence
     */

    @JavascriptInterface
    public boolean IsFolderExist(String str) {
        // Shares isPathExisting with IsFileExist, so both answer the same for any path.
        return isPathExisting(str);
    }

    /**
     * Checks if file exists.
     *
     * @param str file path
     * @return object existence
     */

    @JavascriptInterface
    public boolean IsFileExist(String str) {
        return isPathExisting(str);
    }

    /**
     * Serves event dispatch between portal and STB.
     *
     * @param string event type
     */

    @JavascriptInterface
    public void SendEventToPortal(String string) {
        logStub(string);

        // The text is wrapped in single quotes, so it reaches onPortalEvent as one JavaScript
        // string literal.
        JsEvents.dispatchEvent(getPortalHolder(), "onPortalEvent", String.format("'%1$s'", string));
    }

    /**
     * Whether more than one window exists.
     *
     * @return window manager status
     */

    @JavascriptInterface
    public boolean IsWebWindowExist() {
        return logStubReturn(false);
    }

    /**
     * Whether internal portal is active or not.
     *
     * @return internal portal status
     */

    @JavascriptInterface
    public boolean IsInternalPortalActive() {
        return getPortalHolder()
                        .getWebView()
                        .a((se<WebViewWrapper, Uri>) WebViewWrapper::getBaseUri)
                        .a((se<Uri, String>) Uri::toString)
                        .a((se<String, Boolean>) s -> s.startsWith("content://com.telvovia.stb.emu.free.localfile"))
                        .c(Boolean.valueOf(false));
    }

    /**
     * Enables/disables app button.
     *
     * @param enabled enabled flag
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void EnableAppButton(boolean enabled) {
        logStub(enabled);
    }

    /**
     * Loads user data.
     *
     * @return data in string format
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public String LoadUserData(String key) {
        // Reads from getTertiary() the slot that SaveUserData writes under the same key.
        return getTertiary().load(key);
    }

    /**
     * Saves user data.
     */

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void SaveUserData(final String key, String value) {
        getTertiary().save(key, value);
    }

    /**
     * Returns HDMI state.
     *
     * @return HdmiState
     */

    @JavascriptInterface
    public int GetHDMIConnectionState() {
        int state;

        // HdmiStateReader states 0 and 1 pass through, and every other value is reported as 2.
        switch (HdmiStateReader.getState()) {
            case 0:
                state = 0;
                break;

            case 1:
                state = 1;
                break;

            default:
                state = 2;
        }

        return state;
    }

    /**
     * Performs hashing on input value.
     *
     * @param value value to check
     * @return hashed value
     */

    @JavascriptInterface
    public String getHash(final String value) {
        return logStubReturn(value);
    }

    /**
     * Performs default hashing of value.
     *
     * @param value value to hash
     * @return hashed value
     */

    @JavascriptInterface
    public String GetHashVersion1(String value) {
        return GetHashVersion1(value, "");
    }

    /**
     * Performs advanced hashing of value.
     *
     * @param value value to hash
     * @param salt salt used for hashing
     * @return hashed value
     */

    @JavascriptInterface
    public String GetHashVersion1(String value, String salt) {
        // The key from JsonUtils.getHashKey() is folded into every hash.
        String key = JsonUtils.getHashKey();

        int sdkInt = Build.VERSION.SDK_INT;

        // Below API 21, a salt of exactly 11 characters containing both '.' and '+' is replaced by
        // the current time in whole Unix seconds.
        if(sdkInt < Build.VERSION_CODES.LOLLIPOP &&
                (salt != null && 11 == salt.length() && salt.contains(".") && salt.contains("+"))) {
            salt = String.valueOf(new Date().getTime() / 1000L);
        }

        // Three rounds: hash(hash(hash(value) + key) + salt). The one-argument form passes "" as
        // the salt.
        final String hash = hasher.hash(hasher.hash(hasher.hash(value).concat(key)).concat(sa.b(salt).c("")));

        return hash;
    }

    /**
     * Handles URL load requests from the portal.
     *
     * @param url url to load
     */

    @JavascriptInterface
    public void LoadURL(final String url) {
        logStub(url);

        // Only services.html is loaded into the portal web view, posted to the main Looper because
        // WebView calls must run on its UI thread. Loading index.htm under /home/web/ resets
        // cache; other URLs are only logged.
        if (url != null) {
            if ("file:///home/web/services.html".equals(url)) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    getPortalHolder().getWebView().a(view -> {
                        view.loadUrl(url);
                    });
                });

                return;
            }

            if (url.startsWith("file:///home/web/")) {
                if ("file:///home/web/index.htm".equals(url)) {
                    cache.reset();
                }
            }
        }
    }

    /**
     * Serves method 'setFrontPanel'.
     *
     * @param iconState icon state
     */

    @JavascriptInterface
    public void setFrontPanel(String iconState) {
        setFrontPanel(iconState, true);
    }

    /**
     * Serves method 'setFrontPanel'.
     *
     * @param iconState icon state
     * @param a unknown value
     */

    @JavascriptInterface
    public void setFrontPanel(String iconState, boolean a) {
        logStub(iconState, a);
    }

    /**
     * Sets video playback 3D conversion mode.
     *
     * @param mode video 3D conversion mode
     */

    @JavascriptInterface
    public void Set3DConversionMode(int mode) {
        logStub(mode);
    }

    /**
     * @return 3D conversion mode
     */

    @JavascriptInterface
    public int Get3DConversionMode() {
        int sm;

        // The video track's 3D mode 1 is reported as 2 and mode 2 as 3. Everything else is
        // reported as 0.
        switch (getPlayerSession().getVideoTrack().get3dMode()) {
            case 1:
                sm = 2;
                break;

            case 2:
                sm = 3;
                break;

            default:
                sm = 0;
                break;
        }

        return logStubReturn(sm);
    }

    /**
     * Checks SHA1 hash rate limit.
     *
     * @return rate limit status
     */

    @JavascriptInterface
    public boolean IsHashVersion1RateLimitGood() {
        return logStubReturn(true);
    }

    /**
     * Returns protocol list.
     *
     * @return protocol list
     */

    @JavascriptInterface
    public String GetExtProtocolList() {
        return logStubReturn("[]");
    }

    /**
     * Executes external protocol command.
     */

    @JavascriptInterface
    public String ExtProtocolCommand(String a, String b, String c) {
        return logStubReturn("", a, b, c);
    }

    /**
     * Serves method 'SetEventCallbackExt'.
     */

    @JavascriptInterface
    public void SetEventCallbackExt() {
        logStub();
    }

    /**
     * Serves method 'CheckPlayerHttpProxy'.
     * @param a value
     * @return status
     */

    @JavascriptInterface
    public boolean CheckPlayerHttpProxy(String a) {
        return logStubReturn(true, a);
    }

    /**
     * Sets teletext PID.
     * @param PID value
     * @return status
     */

    @JavascriptInterface
    public int SetTeletextPID(int PID) {
        return logStubReturn(0, PID);
    }

    /**
     * Returns teletext PID.
     * @return status
     */

    @JavascriptInterface
    public int GetTeletextPID() {
        return logStubReturn(0);
    }

    /**
     * Returns all teletext PIDs.
     * @return PIDs as string
     */

    @JavascriptInterface
    public String GetTeletextPIDs() {
        return logStubReturn("");
    }

    /**
     * Sets Teletext PID.
     * @param PID PID value
     * @return status
     */

    @JavascriptInterface
    public int SetTeletext(int PID) {
        return logStubReturn(0, PID);
    }

    /**
     * Serves method 'TeletextShow'.
     * @param a unused value
     */

    @JavascriptInterface
    public void TeletextShow(String a) {
        logStub(a);
    }

    /**
     * Serves method 'TeletextTransparency'.
     * @param a unused value
     */

    @JavascriptInterface
    public void TeletextTransparency(String a) {
        logStub(a);
    }

    /**
     * Serves method 'GetTeletext'.
     * @return unused value
     */

    @JavascriptInterface
    public int GetTeletext() {
        return logStubReturn(0);
    }

    /**
     * Serves method 'GetTeletextLang'.
     * @return selected Teletext language
     */

    @JavascriptInterface
    public String GetTeletextLang() {
        return logStubReturn("");
    }

    /**
     * Serves method 'SetPixmapCacheSize'.
     * @param s unused value
     */

    @JavascriptInterface
    public void SetPixmapCacheSize(int s) {
        logStub(s);
    }

    /**
     * Serves method 'EnableMulticastProxy'.
     * @param state enable/disable Multicast Proxy
     */

    @JavascriptInterface
    public void EnableMulticastProxy(boolean state) {
        getPrimary().putBoolean("mc_proxy_enabled", Boolean.valueOf(state));
    }

    /**
     * Serves method 'ResetUserFs'.
     */

    @JavascriptInterface
    public void ResetUserFs() {
        logStub();
    }

    /**
     * Serves method 'SetCustomHeader'.
     * @param h header value
     */

    @JavascriptInterface
    public void SetCustomHeader(String h) {
        logStub(h);
    }

    /**
     * Serves method 'GetLastEvent'.
     * @return value
     */

    @JavascriptInterface
    public int GetLastEvent() {
        return logStubReturn(0);
    }

    /**
     * Serves method 'Action'.
     *
     * @param a unused value
     */

    @JavascriptInterface
    public int Action(String a) {
        return logStubReturn(0, a);
    }

    /**
     * Serves method 'ShowSubtitle'.
     *
     * @param a subtitle PID
     * @param b subtitle index
     * @param text subtitle text
     */

    @JavascriptInterface
    public void ShowSubtitle(int a, int b, String text) {
        logStub(a, b, text);
    }

    /**
     * Loads external subtitle file.
     *
     * @param a unused value
     */

    @JavascriptInterface
    public void LoadExternalSubtitles(String a) {
        logStub(a);
    }

    /**
     * Sets subtitles encoding
     *
     * @param encoding encoding
     */

    @JavascriptInterface
    public void SetSubtitlesEncoding(String encoding) {
        logStub(encoding);
        getPlayerSession().setSubtitleEncoding(encoding);
    }

    /**
     * Serves method 'SetSubtitleFont'.
     *
     * @param name subtitle font
     */

    @JavascriptInterface
    public int SetSubtitleFont(String name) {
        return logStubReturn(0, name);
    }

    /**
     * Allows to set subtitles lang.
     *
     * @param lang subtitles lang
     */

    @JavascriptInterface
    public void SetSubtitlesLang(final String lang) {
        final PlayerSession session = getPlayerSession();

        // Only tracks with a non-empty language list are checked. A track is selected when one of
        // its codes equals lang exactly, so "eng" matches eng but not ENG.
        sb.a(session.getSubtitleTracks())
                .a((sg<SystemInfo>) track ->
                    // Selecting tracks with non-empty language lists
                    track.getLanguages() != null && track.getLanguages().length > 0
                )
                .b((sd<SystemInfo>) track ->
                    sb.a(track.getLanguages())
                            .a((sg<String>) value ->
                                // Comparing lang codes
                                value != null && value.equals(lang)
                            )
                            .b((sd<String>) value ->
                                // Performing actual subtitle track selection
                                selectSubtitle(session, track))
                );
    }

    /**
     * Selects the given subtitle track.
     * @param session player session
     * @param track subtitle track
     */

    static final void selectSubtitle(final PlayerSession session, final SystemInfo track) {
        // Selection goes by the track's id, the same id GetSubtitlePIDs reports.
        session.selectSubtitleTrack(track.getId());
    }

    /**
     * Sets subtitle pos.
     *
     * @param pos subtitle pos
     */

    @JavascriptInterface
    public int SetSubtitlePos(int pos) {
        return logStubReturn(0, pos);
    }

    /**
     * Sets subtitle size.
     */

    @JavascriptInterface
    public int SetSubtitleSize(int right) {
        return logStubReturn(0);
    }

    /**
     * Serves method 'GetPIGState'.
     * @return pig state
     */

    @JavascriptInterface
    public int GetPIGState() {
        // Returns the mode stored by SetPIG, which may differ from GetPIG's live reading from the
        // session.
        return pigState;
    }

    /**
     * Serves method 'SetScramblingType'.
     *
     * @param type scrambling type
     */

    @JavascriptInterface
    public int SetScramblingType(int type) {
        return logStubReturn(0, type);
    }

    /**
     * Sets scrambling key.
     *
     * @param key scrambling key
     * @param val scrambling value
     */

    @JavascriptInterface
    public int SetScramblingKey(String key, int val) {
        return logStubReturn(0, key, val);
    }

    /**
     * Serves method 'SetComponentMode'.
     * @param mode component mode
     */

    @JavascriptInterface
    public int SetComponentMode(int mode) {
        logStub(mode);
        return logStubReturn(0, mode);
    }

    /**
     * Serves method 'SetPCRModeEnabled'.
     * @param mode PCR mode
     */

    @JavascriptInterface
    public int SetPCRModeEnabled(int mode) {
        return logStubReturn(0, mode);
    }

    /**
     * Serves method 'ShowVideoImmediately'.
     * @param b image show parameter
     */

    @JavascriptInterface
    public int ShowVideoImmediately(int b) {
        logStub(b);
        return logStubReturn(0, b);
    }

    /**
     * Serves method 'SetSubtitleColor'.
     * @param c subtitle color
     */

    @JavascriptInterface
    public int SetSubtitleColor(int c) {
        return logStubReturn(0, c);
    }

    /**
     * Serves method 'SetEventCtrlCallback'.
     * @param x unused parameter
     */

    @JavascriptInterface
    public int SetEventCtrlCallback(Integer x) {
        return logStubReturn(0, x);
    }

    /**
     * Serves method 'GetPosStr'.
     */

    @JavascriptInterface
    public String GetPosStr() {
        return logStubReturn("");
    }

    /**
     * Serves method 'SetPosStr'.
     */

    @JavascriptInterface
    public int SetPosStr(String s) {
        return logStubReturn(0);
    }

    /**
     * Serves method 'Set3DtoFullscreenConversionMode'.
     */

    @JavascriptInterface
    public int Set3DtoFullscreenConversionMode(int s) {
        return logStubReturn(0);
    }

    /**
     * Serves method 'Get3DtoFullscreenConversionMode'.
     * @return 3D to fullscreen convertion mode
     */

    @JavascriptInterface
    public int Get3DtoFullscreenConversionMode() {
        return logStubReturn(0);
    }

    /**
     * Serves method 'SetCheckSSLCertificate'.
     * @param s unused parameter
     */

    @JavascriptInterface
    public void SetCheckSSLCertificate(int s) {
        logStub(s);
    }

    /**
     * Serves method 'SetInputBufferSize'.
     */

    @JavascriptInterface
    public int SetInputBufferSize(int left, int right) {
        return logStubReturn(0, left, right);
    }

    /**
     * Serves method 'GetInputBufferLoad'.
     * @return input buffer load
     */

    @JavascriptInterface
    public int GetInputBufferLoad() {
        return logStubReturn(100);
    }

    /**
     * Serves method 'SetSyncOffsetForRT'.
     */

    @JavascriptInterface
    public int SetSyncOffsetForRT(int left) {
        return logStubReturn(0, left);
    }

    /**
     * Serves method 'GetSyncOffsetForRT'.
     */

    @JavascriptInterface
    public int GetSyncOffsetForRT() {
        return logStubReturn(0);
    }



    /**
     * Serves method 'PlayTracks'.
     *
     * @param solution      solution
     * @param url           media URL
     * @param audioTrack    audio track
     * @param subtitleTrack subtitle track
     */
    @JavascriptInterface
    public int PlayTracks(String solution, String url, int audioTrack, int subtitleTrack) {
        // Plays url from its start with no track tuples and no solution word, so Play falls back
        // to auto.
        PlayTracksPosTime("", url, -1, -1, -1);
        return 0;
    }

    @JavascriptInterface
    public int PlayPosTime(String solution, int posTimeInSeconds) {
        // solution is placed in the URL position of the play string, followed by
        // position:<seconds>.
        PlayTracksPosTime("", solution, -1, -1, posTimeInSeconds);
        return 0;
    }

    @JavascriptInterface
    public int PlaySolutionPosTime(String solution, String subSolution, int videoPositionInSeconds) {
        // The solution word leads, subSolution is the URL, and the start position follows.
        PlayTracksPosTime(solution, subSolution, -1, -1, videoPositionInSeconds);
        return 0;
    }

    @JavascriptInterface
    public int PlayTracksPosTime(String solution, String subSolution, int audioPID, int subAudioPID, int videoPositionInSeconds) {
        // -1 means absent: that id produces no tuple. subAudioPID is written as the vtrack tuple.
        String atrackId = audioPID != -1 ? "atrack:" + audioPID : "";
        String vtrackId = subAudioPID != -1 ? "vtrack:" + subAudioPID : "";
        // Without a position the bare word position is produced; it has no ':' and is left out
        // below.
        String posTime = videoPositionInSeconds != -1 ? "position:" + videoPositionInSeconds : "position";

        // Played as Play takes it: the solution (when given), the URL, then the tuples that have a value.
        final StringBuilder play = new StringBuilder(solution).append(' ').append(subSolution);
        for (String tuple : new String[]{atrackId, vtrackId, posTime}) {
            if (tuple.contains(":")) {
                play.append(' ').append(tuple);
            }
        }
        // Trimming drops the leading space left by an empty solution, so PLAY_URL_PATTERN sees the
        // URL first and uses auto.
        Play(play.toString().trim());
        return 0;
    }

    @JavascriptInterface
    public int PlaySolution(String solution, String subSolution) {
        // Plays from the start with no track tuples.
        PlayTracksPosTime(solution, subSolution, -1, -1, -1);
        return 0;
    }

    @JavascriptInterface
    public void EnableCustomNavigation(boolean flag) {
        logStub(flag);
    }

    @JavascriptInterface
    public void EnableSpatialNavigation(boolean flag) {
        logStub(flag);
    }

    @JavascriptInterface
    public String GetStorageInfo(String mountPoint) {
        final dzn gson = JsonUtils.getGson();
        // Ids are handed out from an AtomicInteger starting at 1, which is shared with
        // CounterMapper while the device list is mapped.
        final AtomicInteger id = new AtomicInteger(1);

        final List list = (List) sb.a(getSecondary().getDevices())
                .a(new CounterMapper(this, id))
                .a(ry.a());

        return gson.b(new GetStorageInfoResult(list));
    }

    @JavascriptInterface
    public void SetMulticastProxyURL(String link) {
        // Stored in the primary store next to the mc_proxy_enabled flag written by
        // EnableMulticastProxy.
        getPrimary().putString("mc_proxy_url", link);
    }

    @JavascriptInterface
    public void SetWebMode(boolean mode, String argument) {
        logStub(mode, argument);
    }

    @JavascriptInterface
    public String GetUID() {

        String uid = "";

        // The raw device id is returned only when portal_send_device_id is set; otherwise "".
        if(getSenary().getBoolean("portal_send_device_id")) {
            uid = getSenary().getString("portal_device_id");
        }

        return uid;
    }

    @JavascriptInterface
    public String GetUID(String salt) {
        String uid = "";

        try {
            final String portalDeviceId = getSenary().getString("portal_device_id");
            String portalDeviceSignature = getSenary().getString("portal_signature");

            if(getSenary().getBoolean("portal_send_device_id")) {
                // When the custom-id flag is off, or no signature is stored yet, the signature is
                // computed again and saved to portal_signature. Only with the flag on and a stored
                // value is the saved one reused.
                if(!getSenary().getBoolean("portal_use_custom_device_id2") || portalDeviceSignature.isEmpty()) {
                    // An empty salt signs the device id with itself.
                    uid = (salt != null && !salt.isEmpty()) ?
                            hasher.sign(portalDeviceId, salt) : hasher.sign(portalDeviceId, portalDeviceId);

                    getSenary().putString("portal_signature", uid);
                } else {
                    uid = portalDeviceSignature;
                }
            }
        } catch (Exception ex) {
            Logger.error(ex);
        }

        return uid;
    }

    @JavascriptInterface
    public String GetUID(String deviceIdType, String salt) {
        // An empty salt falls back to the one-argument form, with deviceIdType used as its salt.
        if(salt == null || salt.isEmpty()) {
            return GetUID(deviceIdType);
        }

        String uid = "";

        try {
            final boolean isSendDeviceId = getSenary().getBoolean("portal_send_device_id");
            final boolean useCustomDeviceId = getSenary().getBoolean("portal_use_custom_device_id2");
            final String portalDeviceId2 = getSenary().getString("portal_device_id2");

            if(isSendDeviceId) {
                if (!useCustomDeviceId || portalDeviceId2.isEmpty()) {
                    // When type and salt are the same text, the id is sign(salt, type), digested
                    // and upper-cased. The type device_id returns the raw portal_device_id. Any
                    // other type leaves "", which is still stored below.
                    if (deviceIdType.equals(salt)) {
                        uid = hasher.sign(salt, deviceIdType);
                        uid = hasher.digest(uid).toUpperCase();
                    } else if ("device_id".equals(deviceIdType)) {
                        uid = getSenary().getString("portal_device_id");
                    }

                    // The computed value, even "", is saved as portal_device_id2. It is reused
                    // only when the custom-id flag is on and the stored value is non-empty.
                    getSenary().putString("portal_device_id2", uid);
                } else {
                    uid = portalDeviceId2;
                }
            }
        } catch(Exception e) {
            Logger.error(e);
        }

        return uid;
    }

    @JavascriptInterface
    public String GetUID(String s, int i, int i2) {
        String uid = "";

        return uid;
    }

    @JavascriptInterface
    public boolean SetNativeStringMode(boolean flag) {
        return logStubReturn(true, flag);
    }

    @JavascriptInterface
    public void EnableTvButton(boolean i) {

        logStub(i);
    }

    @JavascriptInterface
    public void SetInputLang(String lang) {
        logStub(lang);
    }

    @JavascriptInterface
    public String GetInputLang() {
        // Returns the language that SetUiLang stores from a plain string.
        return getPrimary().getString("language");
    }

    /**
     * Sets UI settings (language, theme etc)
     *
     * @param settings settings in raw JSON string
     */

    @JavascriptInterface
    public void SetUiLang(String settings) {
        // null is ignored. A JSON object is parsed into UiLang and only logged, and a parse error
        // is logged too. Any other text is stored as the language that GetInputLang returns.
        if (settings == null) {
            return;
        }

        if (settings.startsWith("{")) {
            try {
                UiLang ux = JsonUtils.getGson().a(settings, UiLang.class);
                logStub(ux);
            } catch (dzz ex) {
                Logger.error(ex);
            }
        } else {
            getPrimary().putString("language", settings);
        }
    }

    /**
     * Stores the settings init attribute.
     *
     * @param str init attr.
     */

    @JavascriptInterface
    public void SetSettingsInitAttr(String str) {
        logStub(str);
        // Kept in getSeptenary() under settings_init_attr.
        getSeptenary().putString("settings_init_attr", str);
    }

    /**
     * Serves method 'SetScreenSaverInitAttr'.
     *
     * @param str init attr.
     */

    @JavascriptInterface
    public void SetScreenSaverInitAttr(String str) {
        logStub(str);
    }

    /**
     * Config NetRC
     * @param a param
     * @param b param
     */

    @JavascriptInterface
    public void ConfigNetRc(String a, String b) {
        logStub(a, b);
    }

    /**
     * Set NetRC status
     * @param a state
     */

    @JavascriptInterface
    public void SetNetRcStatus(boolean a) {
        logStub(a);
    }

    /**
     * Set Player Option
     * @param a param
     */

    @JavascriptInterface
    public void SetPlayerOption(String a, String b) {
        logStub(a, b);
    }

    /**
     * Start specified application
     * @param a param
     */

    @JavascriptInterface
    public void startApplication(String a) {
        logStub(a);
    }

    /**
     * Install application by URL
     * @param a param
     */

    @JavascriptInterface
    public void installApplicationByURL(String a) {
        logStub(a);
    }

    /**
     * Install application
     * @param a param
     */

    @JavascriptInterface
    public void installApplication(String a) {
        logStub(a);
    }

    /**
     * Is installed
     * @param a param
     * @return result
     */

    @JavascriptInterface
    public boolean isInstalled(String a) {
        return logStubReturn(false, a);
    }

    @JavascriptInterface
    public String GetSystemPaths() {
        return logStubReturn("{\"result\":{\"root\":\"/home/web/\",\"media\":\"/media/\"}}");
    }

    /**
     * Clear Statistics
     */

    @JavascriptInterface
    public void ClearStatistics() {
        logStub();
    }

    /**
     * Set Syslog level
     * @param a level
     */

    @JavascriptInterface
    public void SetSyslogLevel(int a) {
        logStub(a);
    }

    @JavascriptInterface
    public void SaveFile(String a, String b) {
        logStub(a, b);
    }

    /**
     * Set front LED indicator brightness.
     * @param defaultLedLevel brightness level in normal mode
     * @param standbyLedLevel brightness level in standby mode
     */

    @JavascriptInterface
    public void SetLedIndicatorLevels(int defaultLedLevel, int standbyLedLevel) {
        // Both levels are kept in the primary store under separate keys.
        getPrimary().putInt("defaultLedLevel", Integer.valueOf(defaultLedLevel));
        getPrimary().putInt("standbyLedLevel", Integer.valueOf(standbyLedLevel));
    }

    /**
     * Set Web CAS Logging
     * @param a string
     */

    @JavascriptInterface
    public void SetWebCASLogging(String a) {
        logStub(a);
    }

    /**
     * Setup Web CAS.
     *
     * @param a unknown value
     * @param b unknown value
      */

    @JavascriptInterface
    public void SetupWebCAS(String a, String b) {
        logStub(a, b);
    }

    /**
     * TeletextCommand
     * @param a command
     */

    @JavascriptInterface
    public void TeletextCommand(String a) {
        logStub(a);
    }

    /**
     * Set User Flicker Control
     * @param i FlickerControl
     * @return status
     */

    @JavascriptInterface
    public int SetUserFlickerControl(int i) {
        return logStubReturn(0, i);
    }

    /**
     * Set microphone volume level.
     *
     * @param level volume level
     */

    @JavascriptInterface
    public void SetMicVolume(int level) {
        logStub(level);
    }

    /**
     * Get microphone volume level.
     *
     * @return level Microphone volume level
     */

    @JavascriptInterface
    public int GetMicVolume() {
        return logStubReturn(0);
    }

    /**
     * Step
     * @deprecated stub only
     */

    @Deprecated
    @JavascriptInterface
    public void Step() {
        logStub();
    }

    /**
     * Rotate
     * @param mode mode
     */

    @JavascriptInterface
    public void Rotate(int mode) {
        logStub(mode);
    }

    /**
     * Serves any missing method call, reporting method name and provided arguments to log.
     *
     * @param method method
     * @param arguments arguments
     */
    @JavascriptInterface
    public void __UNKNOWN_METHOD__(String method, String arguments) {
        Logger.error("Method %s(%s) not found", method, arguments);
    }

    // Accepts every SMB entry; helper classes reach it through alwaysTrue.
    static final boolean acceptAnySmbFile() throws gwp {
        return true;
    }

    static final void noOp() {}

    static final void noOpAction() throws Exception {}

    /**
     * Decides whether a file is shown in directory listings.
     *
     * @param name file name
     * @return {@code true} to list the file
     */
    protected boolean isFileVisible(String name) {
        return true;
    }

    // The names the small helper classes of this object (BindAction, FinishAction, PauseAction,
    // QuerySupplier, ResultSupplier, FlagSupplier, StateSupplier, StaticAction, PairAction) call.

    final void showSmbServerError(GetSmbServersArg arg) throws Exception {
        // Forwards to showSmbServersHint with the same argument.
        showSmbServersHint(arg);
    }

    // Forwards to showSmbGroupsHint.
    final void showSmbError() throws Exception {
        showSmbGroupsHint();
    }

    // Forwards to showSmbSharesHint.
    final void showSmbShareError() throws Exception {
        showSmbSharesHint();
    }

    // Forwards to createGroupsSearchRoot.
    static final gwq createSmbRoot() throws Exception {
        return createGroupsSearchRoot();
    }

    // Forwards to createServersSearchRoot.
    static final gwq createSmbRootShares() throws Exception {
        return createServersSearchRoot();
    }

    // Forwards to acceptAnySmbFile.
    static final boolean alwaysTrue() throws gwp {
        return acceptAnySmbFile();
    }

    // Forwards to commandAccepted, so it is always true.
    static final Boolean trueValue() {
        return commandAccepted();
    }

    static final void noOpY() {
        noOp();
    }

    // Forwards to selectSubtitle, which selects the track by its id.
    static final void handleSystemInfo(final PlayerSession session, final SystemInfo track) {
        selectSubtitle(session, track);
    }

    /** Audio focus changes are only logged; the page keeps control of playback. */
    static final void handleAudioFocusChange() {
        Logger.log("audio focus changed");
    }
}
