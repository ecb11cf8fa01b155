/*
 * Injects MainActivity's dependencies by writing each given object straight into one of the
 * activity's fields, with no checks, so passing null leaves that field null. The first group of
 * methods does the writes; the second group only forwards to the first under other names. The
 * parameter type and the target field usually go by different names, so the body, not the method
 * name, tells which field a setter fills. The methods only store references; nothing here starts
 * or configures the objects they receive.
 */
package unnamed;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.activities.MainActivity;

public final class MainActivityBinder
{
    public static void assignNavigationRegistry(MainActivity activity,
                            NavigationRegistry registry)
    {
        activity.playerRegistry = registry;
    }

    public static void assignPlayerSettings(MainActivity activity,
                                 PlayerSettings playerSettings)
    {
        activity.profileSaver = playerSettings;
    }

    public static void assignSettings(MainActivity activity,
                                 AppComponent3 settings)
    {
        activity.settings = settings;
    }

    public static void assignRepository(MainActivity activity,
                                 RemoteRepository repository)
    {
        activity.daoSession = repository;
    }

    public static void assignTabManager(MainActivity activity,
                                 TabManagerExt tabManager)
    {
        activity.playerController = tabManager;
    }

    public static void assignSessionHelper(MainActivity activity,
                                 SessionHelper sessionHelper)
    {
        activity.mediaLifecycle = sessionHelper;
    }

    public static void assignUpdateManager(MainActivity activity,
                                 UpdateManager updateManager)
    {
        activity.updateManager = updateManager;
    }

    public static void assignServerConfig(MainActivity activity,
                                 ServerConfig serverConfig)
    {
        activity.startupHandler = serverConfig;
    }

    public static void assignItemsProvider(MainActivity activity,
                                 ItemsProvider itemsProvider)
    {
        activity.mediaMountReceiver = itemsProvider;
    }

    public static void assignBoundService(MainActivity activity,
                                 BoundService boundService)
    {
        activity.upnpConnection = boundService;
    }

    public static void assignViewController(MainActivity activity,
                                 ViewController viewController)
    {
        activity.layoutManager = viewController;
    }

    public static void assignMessageSink(MainActivity activity,
                                 MessageSink messageSink)
    {
        activity.streamHandler = messageSink;
    }

    public static void assignSessionState(MainActivity activity,
                                 SessionState sessionState)
    {
        activity.playbackManager = sessionState;
    }

    public static void assignApp(MainActivity activity,
                                 App app)
    {
        activity.app = app;
    }

    /*
     * The names AppComponent2 calls; each hands on to the setter above.
     */

    public static void setPlayerManager(MainActivity target, NavigationRegistry value) {
        // Forwards to assignNavigationRegistry, so the NavigationRegistry ends up in the
        // playerRegistry field.
        assignNavigationRegistry(target, value);
    }

    public static void setPlayerSettings(MainActivity target, PlayerSettings value) {
        assignPlayerSettings(target, value);
    }

    public static void setComponent(MainActivity target, AppComponent3 value) {
        assignSettings(target, value);
    }

    public static void setDatabase(MainActivity target, RemoteRepository value) {
        // A RemoteRepository, such as a RecordDatabase, ends up in the daoSession field.
        assignRepository(target, value);
    }

    public static void setTabManager(MainActivity target, TabManagerExt value) {
        // The TabManagerExt is stored in playerController.
        assignTabManager(target, value);
    }

    public static void setRemoteControl(MainActivity target, SessionHelper value) {
        // A SessionHelper given here ends up in mediaLifecycle.
        assignSessionHelper(target, value);
    }

    public static void setServiceCache(MainActivity target, UpdateManager value) {
        // Despite the method name, this stores an UpdateManager, landing in updateManager.
        assignUpdateManager(target, value);
    }

    public static void setNavigator(MainActivity target, ServerConfig value) {
        // Takes a ServerConfig and, through assignServerConfig, sets startupHandler.
        assignServerConfig(target, value);
    }

    public static void setMediaMount(MainActivity target, ItemsProvider value) {
        // The ItemsProvider given here becomes mediaMountReceiver.
        assignItemsProvider(target, value);
    }

    public static void setBoundService(MainActivity target, BoundService value) {
        // The BoundService is stored in upnpConnection.
        assignBoundService(target, value);
    }

    public static void setMenuDelegate(MainActivity target, ViewController value) {
        // The ViewController is stored in layoutManager.
        assignViewController(target, value);
    }

    public static void setAnalytics(MainActivity target, MessageSink value) {
        // The MessageSink is stored in streamHandler.
        assignMessageSink(target, value);
    }

    public static void setSessionState(MainActivity target, SessionState value) {
        // The SessionState is stored in playbackManager.
        assignSessionState(target, value);
    }

    public static void setApp(MainActivity target, App value) {
        assignApp(target, value);
    }
}
