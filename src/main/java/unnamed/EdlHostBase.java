/*
 * Base class for the page's JavaScript bridges. The constructor copies BaseBridge's injected
 * services into fields with bridge-specific names. The accessors reach the module session by
 * casting it: to SettingsGroup for the general, interface and advanced stores, and to UserData,
 * ConfigFiles and SystemCommands for the box's own parts. The session must therefore implement all
 * of these interfaces, or the matching accessor throws ClassCastException. Many accessors are
 * aliases of each other, such as getSettings, getWindowSettings and getSenary. logCall and
 * logCallResult tag each log line with the calling bridge's file and method, found by stack depth.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Base of the page's JavaScript objects (gSTB and the others the firmware module names). It gives
 * the services BaseBridge has injected the names these objects use, and reaches the firmware
 * module's session (the ModuleCallback in BaseBridge.session) for the settings stores and the
 * set-top box's own parts.
 */
public abstract class EdlHostBase extends BaseBridge {
    /** BaseBridge.dispatcher: Wi-Fi and network state. */
    protected NetworkInfo2 network;
    /** BaseBridge.timer. */
    protected Hasher hasher;
    /** BaseBridge.scheduler. */
    protected SizeProvider timeParser;
    /** BaseBridge.storage: starts activities and runs shell commands. */
    protected IntentHandler intentHandler;
    /** BaseBridge.locator: the activity's views, toasts and progress. */
    protected ViewController uiController;

    /**
     * Created lazily by getLocalStorage and kept for the bridge's lifetime.
     */
    private LocalStorage localStorage;

    public EdlHostBase(WebViewWrapper host) {
        // The copies are taken once, here. Later reassignments of the BaseBridge fields are not
        // reflected in them.
        super(host);
        this.network = dispatcher;
        this.hasher = timer;
        this.timeParser = scheduler;
        this.intentHandler = storage;
        this.uiController = locator;
    }

    /** The part of the firmware module's session that keeps the page's user data. */
    public interface UserData {
        String load(String key);

        void save(String key, String value);
    }

    /** The part of the firmware module's session that keeps the set-top box's config files. */
    public interface ConfigFiles {
        String read(String name);

        void write(String name, String value);
    }

    /** The part of the firmware module's session that runs the set-top box's commands. */
    public interface SystemCommands {
        String execute(String command);

        int getIntValue(String key);

        /** getIntValue boxed, under the name the firmware update object uses (its one call, "GetCurrentBank"). */
        default Object call(String key) {
            // Boxes the int into an Integer. For example, call("GetCurrentBank") returns
            // getIntValue("GetCurrentBank").
            return getIntValue(key);
        }
    }

    private SettingsGroup settingsGroup() {
        // Throws ClassCastException if the session is not a SettingsGroup. A null session passes
        // the cast, and the caller then fails.
        return (SettingsGroup) this.session;
    }

    protected final PropertyStore getPrimary() {
        return settingsGroup().getGeneral();
    }

    /** The firmware module's storage devices and files (BaseBridge.network). */
    protected final FileStorage getSecondary() {
        // The cast reaches BaseBridge's own network field. This class declares its own network, a
        // NetworkInfo2, which would otherwise hide it.
        return ((BaseBridge) this).network;
    }

    protected final UserData getTertiary() {
        return (UserData) this.session;
    }

    protected final ConfigFiles getQuaternary() {
        return (ConfigFiles) this.session;
    }

    protected final SystemCommands getQuinary() {
        return (SystemCommands) this.session;
    }

    /** getQuinary, the set-top box's own part, under the name the firmware update object uses. */
    protected final SystemCommands getPlatform() {
        return getQuinary();
    }

    protected final PropertyStore getSenary() {
        return settingsGroup().getInterface();
    }

    protected final PropertyStore getSeptenary() {
        return settingsGroup().getAdvanced();
    }

    /** The store the player and network objects keep their settings in (the player object: gSTB's, see PlayerBridge). */
    protected PropertyStore getSettings() {
        // Unlike its neighbours this is not final, so a bridge may return a different store.
        return getSenary();
    }

    /** The store of the window manager's attributes. */
    protected final PropertyStore getWindowSettings() {
        return getSenary();
    }

    /** The firmware module's file storage, for recordings. */
    protected final FileStorage getStorage() {
        return getSecondary();
    }

    /** The firmware module's file storage, which turns a page's path into a local one. */
    protected final FileStorage getPathResolver() {
        return getSecondary();
    }

    protected final PlayerSession getPlayer() {
        return getPlayerSession();
    }

    /** The player whose surface is raised above the portal or lowered below it. */
    protected final PlayerSession getFan() {
        return getPlayerSession();
    }

    /** The tabs; their portal tab (tab 1, getWebView) gets the set-top box's events. */
    protected final TabManagerExt getPortalHolder() {
        return (TabManagerExt) getTabManager();
    }

    /** getPortalHolder, under the name the scan object uses. */
    protected final TabManagerExt getEventTarget() {
        return getPortalHolder();
    }

    protected final DeviceDescriptor getDeviceDescriptor() {
        // A new descriptor on every call. Each one re-points DeviceDescriptor's static version
        // getters to this bridge's interface store.
        return new DeviceDescriptor(this.host.getDownloader(), getSenary());
    }

    /** The page's localStorage, kept by the app (stbStorage). */
    protected final LocalStorage getLocalStorage() {
        if (localStorage == null) {
            localStorage = new LocalStorage(getContext());
        }
        return localStorage;
    }

    protected static void logCall(Object... args) {
        log("CALL", null, args);
    }

    /**
     * Returns its argument, so it can wrap a return expression, for example return
     * logCallResult(value, key).
     */
    protected static <T> T logCallResult(T result, Object... args) {
        log("CALL", result, args);
        return result;
    }

    private static void log(String kind, Object result, Object... args) {
        // 0: getStackTrace, 1: log, 2: logCall or logCallResult, 3: the bridge method
        StackTraceElement frame = Thread.currentThread().getStackTrace()[3];
        // "PowerJsBridge.java" becomes the tag "PowerJsBridge". A frame without a file name gives
        // "null".
        String tag = String.valueOf(frame.getFileName()).replace(".java", "");
        // With no args the argument list prints empty. With logCall the result prints as "null".
        Logger.a(tag).a("[%s:%d]: %s(%s) -> %s", kind, frame.getLineNumber(), frame.getMethodName(),
                TextUtils.join(", ", args), result);
    }
}
