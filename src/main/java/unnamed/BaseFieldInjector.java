/*
 * Sets BaseBridge's dependency fields from outside the class, with one static overload per
 * dependency type, each a plain assignment that overwrites any earlier value, null included.
 * Access works because the fields are protected and this class sits in the same package. The named
 * methods at the bottom forward to the overloads, which Java picks by the argument's declared type
 * at compile time, so each name reaches exactly one field.
 */
package unnamed;

public final class BaseFieldInjector {

    /**
     * Field names don't follow the types: a NetworkInfo2 lands in dispatcher, and a FileStorage
     * further down lands in network, which getFileStorage reads.
     */
    public static void inject(BaseBridge target, NetworkInfo2 object) {
        target.dispatcher  = object;
    }

    public static void inject(BaseBridge target, StreamReader object) {
        target.navigator = object;
    }

    public static void inject(BaseBridge target, IntentHandler object) {
        target.storage = object;
    }

    public static void inject(BaseBridge target, Hasher object) {
        target.timer = object;
    }

    public static void inject(BaseBridge target, SizeProvider object) {
        target.scheduler = object;
    }

    public static void inject(BaseBridge target, ViewController object) {
        target.locator = object;
    }

    public static void inject(BaseBridge target, FileStorage object) {
        target.network = object;
    }

    public static void inject(BaseBridge target, ItemsProvider object) {
        target.resolver = object;
    }

    public static void inject(BaseBridge target, BoundService object) {
        target.renderer = object;
    }

    public static void inject(BaseBridge target, ServerConfig object) {
        target.cache = object;
    }

    public static void inject(BaseBridge target, MountRegistryApi object) {
        target.gestures = object;
    }

    public static void inject(BaseBridge target, ModuleCallback object) {
        target.session = object;
    }

    public static void inject(BaseBridge target, SessionState object) {
        target.config = object;
    }

    public static void inject(BaseBridge target, AppComponent3 object) {
        target.clock = object;
    }

    public static void inject(BaseBridge target, NavigationRegistry object) {
        target.sensor = object;
    }

    /*
     * The names ActivityComponentImpl calls, in its order; each hands on to the overload for its type.
     */

    public static void injectPreferences(BaseBridge target, NetworkInfo2 object) {
        // Resolves to the NetworkInfo2 overload, so injectPreferences fills dispatcher.
        inject(target, object);
    }

    public static void injectEventBus(BaseBridge target, StreamReader object) {
        inject(target, object);
    }

    public static void injectDatabase(BaseBridge target, IntentHandler object) {
        inject(target, object);
    }

    public static void injectDeviceInfo(BaseBridge target, Hasher object) {
        inject(target, object);
    }

    public static void injectNetworkState(BaseBridge target, SizeProvider object) {
        inject(target, object);
    }

    public static void injectProfileManager(BaseBridge target, ViewController object) {
        inject(target, object);
    }

    public static void injectFileStorage(BaseBridge target, FileStorage object) {
        inject(target, object);
    }

    /**
     * injectPlayerManager fills resolver and injectMediaStorage below fills renderer.
     */
    public static void injectPlayerManager(BaseBridge target, ItemsProvider object) {
        inject(target, object);
    }

    public static void injectMediaStorage(BaseBridge target, BoundService object) {
        inject(target, object);
    }

    public static void injectStorageManager(BaseBridge target, ServerConfig object) {
        inject(target, object);
    }

    public static void injectMountRegistry(BaseBridge target, MountRegistryApi object) {
        inject(target, object);
    }

    public static void injectModuleCallback(BaseBridge target, ModuleCallback object) {
        inject(target, object);
    }

    /**
     * injectKeyMapper takes a SessionState and so fills config.
     */
    public static void injectKeyMapper(BaseBridge target, SessionState object) {
        inject(target, object);
    }

    /**
     * injectModule fills sensor and injectService below fills clock, each following its argument
     * type rather than its name.
     */
    public static void injectModule(BaseBridge target, NavigationRegistry object) {
        inject(target, object);
    }

    public static void injectService(BaseBridge target, AppComponent3 object) {
        inject(target, object);
    }
}
