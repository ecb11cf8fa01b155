/*
 * A module is set up in this order: init stores the profile's settings, makes a ModuleSession the
 * callback and applies the display resolution. After that, getUserAgent, getFileSystem and
 * getProperty can be used; each of them reads the initializer or the callback that init set.
 * Scheme handlers are collected in a map before the file system is first built. start then marks
 * the module started and tells the session it is ready. getInitializers gives the page its
 * JavaScript bridge classes by name, and the version and registry getters are fixed.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The base of the firmware modules (CacheModule makes one per profile; a model's module class
 * extends this). It is started with the profile (init), lays the page out at the profile's display
 * resolution, gives the page the profile's user agent or the model's own, hands the page the
 * set-top box's JavaScript objects, keeps the session the bridges read their settings from
 * (getCallback), and serves files through the scheme handlers added to it.
 */
public abstract class DefaultModule extends AbstractBrowserModule {
    /**
     * The model name returned by getName.
     */
    private final String name;
    private final String userAgent;
    /**
     * Scheme name to handler. Adding a name a second time replaces the earlier handler.
     */
    private final Map<String, FileProvider> schemes = new HashMap<>();
    /**
     * Null until init. The methods that read it without a check assume init has run.
     */
    private SettingsInitializer initializer;
    /**
     * Set by init to a new ModuleSession each time, so a value given earlier through setCallback
     * is replaced.
     */
    private ModuleCallback callback;
    private FileStorage fileSystem;
    private boolean started;

    /**
     * @param name the model, as the page is told it
     * @param userAgent the model's user agent; "%EMU_DETECTION%" marks where the emulator tag goes
     */
    protected DefaultModule(String name, String userAgent) {
        this.name = name;
        this.userAgent = userAgent;
    }

    /**
     * A model with the generic firmware's user agent (Mag250GenericInfo's), naming the model where
     * that one names MAG200.
     */
    protected DefaultModule(String name) {
        this(name, "Mozilla/5.0 (QtEmbedded; U; Linux; C%EMU_DETECTION%) AppleWebKit/533.3 (KHTML, like Gecko) "
                + name + " stbapp ver: 2 rev: 250 Safari/533.3");
    }

    @Override
    public void init(SettingsInitializer initializer) {
        this.initializer = initializer;
        // The session is created before prepare so that it exists once the module is laid out.
        // prepare needs only the initializer set just above.
        this.callback = new ModuleSession(this, initializer);
        prepare();
    }

    /** Adds the handler of one scheme (its name) to the module's file system. */
    public void addListener(NamedValue scheme) {
        // The map is handed to the file system when getFileSystem first builds it.
        schemes.put(scheme.name, scheme.value);
    }

    /** The profile's display resolution, "1280x720"; the size stays as it is when there is none. */
    @Override
    public void prepare() {
        String resolution = initializer == null ? null : initializer.device.display_resolution;
        if (resolution == null) {
            return;
        }
        // Matching is case-insensitive and ignores spaces around the numbers: "1920 X 1080" gives
        // 1920 and 1080.
        String[] size = resolution.toLowerCase().split("x");
        // A value such as "720p" fails parseInt, and "1280" has no size[1]. Both are caught and
        // logged, and the resolution fields are left as they were. If only the height fails, the
        // width has already been updated.
        try {
            resolutionWidth = Integer.parseInt(size[0].trim());
            resolutionHeight = Integer.parseInt(size[1].trim());
        } catch (RuntimeException e) {
            Logger.error("Display resolution %s not understood", resolution);
        }
    }

    /** The profile's custom user agent when it uses one, else its chosen one, else the model's. */
    @Override
    public String getUserAgent() {
        // Throws if init has not run. Precedence, for example: use_custom_user_agent true with an
        // empty custom value falls through to user_agent, and user_agent "default" falls through
        // to the model's agent.
        StbProfile profile = initializer.device;
        if (Boolean.TRUE.equals(profile.use_custom_user_agent) && profile.custom_user_agent != null
                && !profile.custom_user_agent.isEmpty()) {
            return profile.custom_user_agent;
        }
        if (profile.user_agent != null && !profile.user_agent.isEmpty() && !"default".equals(profile.user_agent)) {
            return profile.user_agent;
        }
        return userAgent;
    }

    /** The page gets the button and action names as they are (DeviceDescriptor.BTN_*). */
    @Override
    public String translateKey(String key) {
        return key;
    }

    @Override
    public FileStorage getFileSystem(Context context) {
        // Built once, on the first call, from that call's context and the profile's uuid. Later
        // contexts are ignored.
        if (fileSystem == null) {
            fileSystem = new ModuleFileSystem(context, schemes,
                    WebrootFileSystem.getWebrootPath(context, initializer.device.uuid));
        }
        return fileSystem;
    }

    /** The set-top box's JavaScript objects by the names the page calls them. */
    @Override
    public Map<String, Class<? extends Initializable>> getInitializers() {
        // A new map on every call, so a caller may change it without affecting other callers.
        Map<String, Class<? extends Initializable>> objects = new HashMap<>();
        objects.put("gSTB", PowerJsBridge.class); // the leaf of JsStbApi's chain
        objects.put("stbUPnP", MediaServerBrowser.class);
        objects.put("stbPlayerManager", PlayerBridge.class);
        objects.put("stbWindowMgr", WebFaceWindowInterface.class);
        objects.put("stbWebWindow", ExtendedWindowControl.class);
        objects.put("stbStorage", StorageBridge.class);
        objects.put("stbDownloadManager", DownloadJobBridge.class);
        objects.put("pvrManager", PvrTaskBridge.class);
        objects.put("dvbManager", ScanBridge.class);
        objects.put("timeShift", TimeShiftInterface.class);
        objects.put("stbUpdate", AutoUpdateFirmwareUpdate.class);
        objects.put("stbScreen", WindowBridge.class);
        objects.put("stbVideoLayer", ZOrderBridge.class);
        objects.put("stbPortalLayer", AltZOrderBridge.class);
        objects.put("stbCookie", CookieBridge.class);
        return objects;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Integer getMajorVersion() {
        return 1;
    }

    @Override
    public Integer getMinorVersion() {
        return 0;
    }

    @Override
    public void start() {
        // The module is marked started even when there is no callback to notify.
        started = true;
        if (callback != null) {
            callback.onModuleReady(this);
        }
    }

    @Override
    public ModuleCallback getCallback() {
        return callback;
    }

    @Override
    public void setCallback(ModuleCallback cb) {
        this.callback = cb;
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public Class<? extends ModuleRegistry> getRegistryClass() {
        return StbModelProfiles.class;
    }

    /** The module's settings (the profile's interface store), by key. */
    @Override
    public String getProperty(String key) {
        // Null when the callback is not a SettingsGroup, for example before init or after
        // setCallback with another type.
        return callback instanceof SettingsGroup ? ((SettingsGroup) callback).getInterface().getString(key) : null;
    }
}
