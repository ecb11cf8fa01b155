package unnamed;

public final class BaseFieldInjector {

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
}
