package unnamed;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.activities.MainActivity;

/**
 * Injection setters for MainActivity. Many target fields are named differently from the injected
 * type; for example, registry goes to playerRegistry and sessionHelper to mediaLifecycle. Match by
 * field, not by name.
 */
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
        // The repository is stored in the field named daoSession.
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
        // ServerConfig is stored in startupHandler.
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
}
