/*
 * Wires the application's object graph by hand and serves it to getters and inject methods. The
 * private constructor creates each provider once, in dependency order, from the Builder's Context,
 * App and modules, and wraps most of them in DoubleCheck.provider. Every getter and inject method
 * only reads those provider fields, so all callers share one provider per type. To get an
 * instance, call builder(), set context and app, then call build(). The graph does not change
 * after construction.
 */
package unnamed;

import android.content.Context;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.activities.AppSettings;
import com.telvovia.stbemu.activities.FirstStartDialogActivity;
import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.activities.NewKeymapActivity;
import com.telvovia.stbemu.gui.fragments.ScreenButtonsFragment;
import com.telvovia.stbemu.gui.menu.AspectRatioActionProvider;
import com.telvovia.stbemu.gui.menu.AudioLanguageActionProvider;
import com.telvovia.stbemu.gui.menu.MediaPlayerActionProvider;
import com.telvovia.stbemu.gui.menu.ProfileListActionProvider;
import com.telvovia.stbemu.gui.menu.SubtitleLanguageActionProvider;
import com.telvovia.stbemu.prefs.fragments.CommonSettingsFragment;
import com.telvovia.stbemu.prefs.fragments.ProfilesFragment;
import com.telvovia.stbemu.prefs.fragments.UpdateSettingsFragment;
import com.telvovia.stbemu.receiver.BootReceiver;
import com.telvovia.stbemu.services.TaskSchedulerService;
import com.telvovia.stbemu.services.UpdateRecommendationsService;

import java.util.Map;
import javax.inject.Provider;

public final class AppComponent2 implements AppComponent {

    /**
     * Wraps the Builder's Context so factories can take it as a Provider; nearly every factory
     * below reads it, so it is assigned first.
     */
    private Provider<Context> contextProvider;

    /**
     * Playlist provider read by the player-manager factory and by inject(StalkerHandler).
     */
    private Provider<PlaylistImpl> dataProvider;

    /**
     * Supplies the RecordDatabase: getRepository returns it, and many targets receive it as
     * database, repository, scheduler or data source.
     */
    private Provider<RecordDatabase> prefsProvider;

    private ProfileControllerFactory prefsStore;

    /**
     * Supplies AppComponent3 from prefsStore; the player manager, settings, web-view manager,
     * presenter, service cache and analytics reporter all take it, so it is built before them.
     */
    private Provider<AppComponent3> sessionProvider;

    /**
     * Supplies the ItemFactory, returned by getProgramFactory and passed to the player-manager
     * factory.
     */
    private Provider<ItemFactory> dispatchProvider;

    /**
     * Supplies the PlayerManager; getNavigationRegistry returns it, and it is injected wherever a
     * player manager or player factory is needed.
     */
    private Provider<PlayerManager> sessionManagerProvider;

    /**
     * Supplies PlayerSettings built by ComponentModule from AppComponent3; getPlayerSettings
     * returns it, and the boot starter and service cache factories depend on it.
     */
    private Provider<PlayerSettings> appSettingsProvider;

    /**
     * Unwrapped WebViewManager factory, read only inside the constructor to build cacheProvider.
     */
    private WebViewManagerFactory cacheModule;

    /**
     * Supplies the WebViewManager, returned by getTabManagerExt and injected as tab manager,
     * controller, keyboard helper or input controller.
     */
    private Provider<WebViewManager> cacheProvider;

    /**
     * Supplies the RemoteControlPresenter, injected into MainActivity and CommonSettingsFragment;
     * no getter exposes it.
     */
    private Provider<RemoteControlPresenter> streamProvider;

    private ApiServiceFactory apiFactory;

    /**
     * Supplies ServiceCache; MainActivity, UpdateListAdapter and UpdateSettingsFragment receive
     * it.
     */
    private Provider<ServiceCache> deviceProvider;

    /**
     * Supplies the MainActivityNavigator, returned by getServerConfig and given to MainActivity
     * and ProfileListActionProvider.
     */
    private Provider<MainActivityNavigator> layoutProvider;

    /**
     * Supplies MediaMountReceiver, returned by getItemsProvider.
     */
    private Provider<MediaMountReceiver> remoteProvider;

    /**
     * Supplies the BoundServiceHolder returned by getBoundService.
     */
    private Provider<BoundServiceHolder> themeProvider;

    /**
     * Supplies the asset text reader; the menu delegate and intent launcher are built on it, and
     * getStreamReader returns it.
     */
    private Provider<StreamReader> daoProvider;

    /**
     * Supplies the MenuDelegate, returned by getViewController and set on MainActivity.
     */
    private Provider<MenuDelegate> repositoryProvider;

    /**
     * Supplies the AnalyticsReporter, used only by inject(MainActivity).
     */
    private Provider<AnalyticsReporter> recommendationsProvider;

    /**
     * Supplies SessionStateImpl, returned by getSessionState and set on MainActivity.
     */
    private Provider<SessionStateImpl> updateProvider;

    /**
     * Taken from the Builder as is; getApp and inject(MainActivity) return or pass this instance
     * without a provider.
     */
    private App app;

    /**
     * Map from FirmwareHelperKey to ModuleRegistry, filled with the 21 entries registered in the
     * constructor and not wrapped in DoubleCheck.
     */
    private Provider<Map<FirmwareHelperKey, ModuleRegistry>> fwHelpersProvider;

    private HelperRegistryFactory firmwareHelperFactory;

    /**
     * Supplies the HelperRegistry built over that map; injected as stbModelRegistry and
     * environmentResolver, and returned by getHelperRegistry.
     */
    private Provider<HelperRegistry> playerProvider;

    /**
     * Supplies the BootStateStore handed to BootReceiver; built from the context and player
     * settings.
     */
    private Provider<BootStateStore> bootProvider;

    /**
     * Plain Context kept for SettingsInitializer, which receives it directly rather than through
     * contextProvider.
     */
    private Context context;

    /**
     * Supplies the Hasher returned by getHasher and bound into SignatureVerifier.
     */
    private Provider<Hasher> networkProvider;

    /**
     * Supplies the WifiInfoProvider built from the context; getNetworkInfo returns it.
     */
    private Provider<WifiInfoProvider> authProvider;

    /**
     * Supplies the CommandIntentLauncher, built from the context and the asset text reader;
     * getIntentHandler returns it.
     */
    private Provider<CommandIntentLauncher> cloudProvider;

    /**
     * Supplies the DurationParser returned by getSizeProvider.
     */
    private Provider<DurationParser> storageProvider;

    /**
     * Supplies the ContentSource from CountersProvider; getContentSource returns it.
     */
    private Provider<ContentSource> keyProvider;

    /**
     * Assignments follow dependency order because each argument is evaluated when its factory is
     * constructed, so a field read before its own assignment would hand that factory null. For
     * example, prefsProvider needs contextProvider, and sessionProvider needs prefsStore, which
     * needs both.
     */
    private AppComponent2(AppComponent2.Builder builder) {
        // build() has already rejected a missing Context, so this wraps a non-null value.
        this.contextProvider = InstanceFactory.of(builder.context);
        this.dataProvider = DoubleCheck.provider(PlaylistFactory.getInstance());
        this.prefsProvider = DoubleCheck.provider(new RecordDatabaseProvider(this.contextProvider));
        // The same ProfileControllerFactory is kept as a field and wrapped in sessionProvider. Everything that
        // reads AppComponent3 goes through that wrapper.
        this.prefsStore = new ProfileControllerFactory(this.contextProvider, (Provider) this.prefsProvider);
        this.sessionProvider = DoubleCheck.provider(this.prefsStore);
        this.dispatchProvider = DoubleCheck.provider(ItemFactoryProvider.getInstance());
        // Playlist, AppComponent3 and item factory are all assigned above, as this factory takes
        // all three.
        this.sessionManagerProvider = DoubleCheck.provider(ServiceFactory.create(this.contextProvider, (Provider) this.dataProvider, (Provider) this.sessionProvider, (Provider) this.dispatchProvider));
        // Never null here, because build() fills in a new ComponentModule when none was set.
        ComponentModule appModule = builder.appModule;
        this.appSettingsProvider = DoubleCheck.provider(new ComponentProvider(appModule, this.sessionProvider));
        this.cacheModule = new WebViewManagerFactory(this.contextProvider, this.sessionProvider);
        this.cacheProvider = DoubleCheck.provider(this.cacheModule);
        this.streamProvider = DoubleCheck.provider(new RemoteControlPresenterFactory((Provider) this.sessionProvider, (Provider) this.cacheProvider));
        // This is a module, not a provider. Each call to apiFactory.get() builds a new UpdatesApi
        // proxy, because the factory is not wrapped in DoubleCheck.provider.
        RetrofitModule networkModule = builder.networkModule;
        this.apiFactory = new ApiServiceFactory(networkModule);
        // Takes the unwrapped apiFactory together with the database, settings and AppComponent3
        // providers, all assigned above.
        this.deviceProvider = DoubleCheck.provider(new ServiceCacheFactory(this.apiFactory, this.prefsProvider, this.appSettingsProvider, this.sessionProvider));
        this.layoutProvider = DoubleCheck.provider(MainActivityNavigatorFactory.getInstance());
        this.remoteProvider = DoubleCheck.provider(MediaMountReceiverFactory.getInstance());
        this.themeProvider = DoubleCheck.provider(BoundServiceFactory.getInstance());
        this.daoProvider = DoubleCheck.provider(new AssetTextReaderFactory(this.contextProvider));
        this.repositoryProvider = DoubleCheck.provider(new MenuDelegateProvider(this.contextProvider, this.daoProvider));
        this.recommendationsProvider = DoubleCheck.provider(new AnalyticsReporterFactory(this.contextProvider, this.sessionProvider));
        this.updateProvider = DoubleCheck.provider(SessionStateFactory.getInstance());
        this.app = builder.app;
        // Registers 21 firmware keys, each made of four strings in the order type, group, name,
        // id. A lookup must match all four, because FirmwareHelperKeyImpl.equals compares every
        // member. A new model needs its own put with a distinct key.
        MapFactory.Builder helpersBuilder = MapFactory.builder()
                .put(FirmwareHelperKeyFactory.create("mag", "MAG 200", "MAG 200", "mag-200"), Mag200ProfilesFactory.getInstance())
                .put(FirmwareHelperKeyFactory.create("mag", "MAG 24x", "MAG 245", "mag-245"), Mag245ProfilesFactory.getInstance())
                .put(FirmwareHelperKeyFactory.create("mag", "MAG 24x", "MAG 245D", "mag-245-d"), Mag245GenericProfilesFactory.getInstance())
                .put(FirmwareHelperKeyFactory.create("mag", "MAG 25x", "MAG 250", "mag-250"), Mag250ProfilesFactory.getInstance())
                .put(FirmwareHelperKeyFactory.create("mag", "MAG 25x", "MAG 254", "mag-254"), Mag254ProfilesFactory.getInstance())
                .put(FirmwareHelperKeyFactory.create("mag", "MAG 25x", "MAG 254W1", "mag-254w1"), Mag254W1ProfilesFactory.getInstance())
                .put(FirmwareHelperKeyFactory.create("mag", "MAG 25x", "MAG 254W2", "mag-254w2"), Mag254W2ProfilesFactory.getInstance())
                .put(FirmwareHelperKeyFactory.create("mag", "MAG 255", "MAG 255", "mag-255"), Mag255ProfilesFactory.getInstance())
                .put(FirmwareHelperKeyFactory.create("mag", "MAG 255", "MAG 255W1", "mag-255w1"), Mag255W1ProfilesFactory.getInstance())
                .put(FirmwareHelperKeyFactory.create("mag", "MAG 255", "MAG 255W2", "mag-255w2"), Mag255W2ProfilesFactory.getInstance())
                .put(FirmwareHelperKeyFactory.create("mag", "MAG 256", "MAG 256", "mag-256"), Mag256ProfilesFactory.getInstance())
                .put(FirmwareHelperKeyFactory.create("mag", "MAG 260", "MAG 260", "mag-260"), Mag260ProfilesFactory.getInstance())
                .put(FirmwareHelperKeyFactory.create("mag", "MAG 27x", "MAG 270", "mag-270"), Mag270ProfilesFactory.getInstance())
                .put(FirmwareHelperKeyFactory.create("mag", "MAG 27x", "MAG 275", "mag-275"), Mag275ProfilesFactory.getInstance())
                .put(FirmwareHelperKeyFactory.create("mag", "MAG 322", "MAG 322", "mag-322"), Mag322ProfilesFactory.getInstance())
                .put(FirmwareHelperKeyFactory.create("mag", "MAG 324", "MAG 324", "mag-324"), Mag324ProfilesFactory.getInstance())
                .put(FirmwareHelperKeyFactory.create("mag", "MAG 35x", "MAG 351", "mag-351"), Mag351ProfilesFactory.getInstance())
                .put(FirmwareHelperKeyFactory.create("mag", "MAG 35x", "MAG 352", "mag-352"), Mag352ProfilesFactory.getInstance())
                .put(FirmwareHelperKeyFactory.create("mag", "AuraHD", "AuraHD", "aura-hd"), AuraHdProfilesFactory.getInstance())
                .put(FirmwareHelperKeyFactory.create("mag", "AuraHD", "AuraHD1", "aura-hd-1"), AuraHd1ProfilesFactory.getInstance())
                .put(FirmwareHelperKeyFactory.create("mag", "AuraHD", "AuraHD9", "aura-hd-9"), AuraHd9ProfilesFactory.getInstance());
        this.fwHelpersProvider = new MapFactory<>(helpersBuilder.map, (byte) 0);
        this.firmwareHelperFactory = new HelperRegistryFactory(this.fwHelpersProvider);
        // The HelperRegistry is wrapped here; the raw firmwareHelperFactory field itself is only
        // read in the constructor.
        this.playerProvider = DoubleCheck.provider(this.firmwareHelperFactory);
        // Depends on appSettingsProvider, assigned earlier in this constructor.
        this.bootProvider = DoubleCheck.provider(new BootStarterFactory(this.contextProvider, this.appSettingsProvider));
        this.context = builder.context;
        this.networkProvider = DoubleCheck.provider(HashEncoderFactory.getInstance());
        this.authProvider = DoubleCheck.provider(new WifiInfoProviderFactory(this.contextProvider));
        // Reads daoProvider, so it must stay after the asset text reader is assigned.
        this.cloudProvider = DoubleCheck.provider(new CommandIntentLauncherFactory(this.contextProvider, this.daoProvider));
        this.storageProvider = DoubleCheck.provider(DurationParserFactory.getInstance());
        this.keyProvider = DoubleCheck.provider(CountersProvider.getInstance());
    }

    // Entry point used by the builder; the marker argument is ignored.
    AppComponent2(AppComponent2.Builder builder, byte ignored) {
        this(builder);
    }

    /**
     * Starts an empty Builder; no component exists until build() returns.
     */
    public static AppComponentBuilder builder() {
        return new AppComponent2.Builder((byte) 0);
    }

    /**
     * Every getter below returns provider.get() from a field set in the constructor, except
     * getApp, which returns the stored App.
     */
    @Override
    public final RemoteRepository getRepository() {
        return this.prefsProvider.get();
    }

    @Override
    public final NetworkInfo2 getNetworkInfo() {
        return this.authProvider.get();
    }

    @Override
    public final IntentHandler getIntentHandler() {
        return this.cloudProvider.get();
    }

    @Override
    public final Hasher getHasher() {
        return this.networkProvider.get();
    }

    @Override
    public final ViewController getViewController() {
        return this.repositoryProvider.get();
    }

    @Override
    public final StreamReader getStreamReader() {
        return this.daoProvider.get();
    }

    @Override
    public final SizeProvider getSizeProvider() {
        return this.storageProvider.get();
    }

    /**
     * ServerConfig is served by the MainActivityNavigator provider.
     */
    @Override
    public final ServerConfig getServerConfig() {
        return this.layoutProvider.get();
    }

    @Override
    public final TabManagerExt getTabManagerExt() {
        return this.cacheProvider.get();
    }

    @Override
    public final ItemsProvider getItemsProvider() {
        return this.remoteProvider.get();
    }

    @Override
    public final BoundService getBoundService() {
        return this.themeProvider.get();
    }

    @Override
    public final SessionState getSessionState() {
        return this.updateProvider.get();
    }

    @Override
    public final AppComponent3 getAppComponent3() {
        return this.sessionProvider.get();
    }

    @Override
    public final ContentSource getContentSource() {
        return this.keyProvider.get();
    }

    /**
     * NavigationRegistry is served by the PlayerManager provider.
     */
    @Override
    public final NavigationRegistry getNavigationRegistry() {
        return this.sessionManagerProvider.get();
    }

    @Override
    public final PlayerSettings getPlayerSettings() {
        return this.appSettingsProvider.get();
    }

    /**
     * ProgramFactory comes from the ItemFactory provider.
     */
    @Override
    public final ProgramFactory getProgramFactory() {
        return this.dispatchProvider.get();
    }

    @Override
    public final App getApp() {
        return this.app;
    }

    @Override
    public final HelperRegistry getHelperRegistry() {
        return this.playerProvider.get();
    }

    /**
     * Sets fourteen MainActivity members through MainActivityBinder, each read from the same
     * provider fields the getters use; the App is passed straight from its field.
     */
    @Override
    public final void inject(MainActivity activity) {
        MainActivityBinder.setPlayerManager(activity, this.sessionManagerProvider.get());
        MainActivityBinder.setPlayerSettings(activity, this.appSettingsProvider.get());
        MainActivityBinder.setComponent(activity, this.sessionProvider.get());
        MainActivityBinder.setDatabase(activity, this.prefsProvider.get());
        MainActivityBinder.setTabManager(activity, this.cacheProvider.get());
        MainActivityBinder.setRemoteControl(activity, this.streamProvider.get());
        MainActivityBinder.setServiceCache(activity, this.deviceProvider.get());
        MainActivityBinder.setNavigator(activity, this.layoutProvider.get());
        MainActivityBinder.setMediaMount(activity, this.remoteProvider.get());
        MainActivityBinder.setBoundService(activity, this.themeProvider.get());
        MainActivityBinder.setMenuDelegate(activity, this.repositoryProvider.get());
        MainActivityBinder.setAnalytics(activity, this.recommendationsProvider.get());
        MainActivityBinder.setSessionState(activity, this.updateProvider.get());
        MainActivityBinder.setApp(activity, this.app);
    }

    /**
     * The only inject target given the playlist; its settings are the AppComponent3 instance.
     */
    @Override
    public final void inject(StalkerHandler handler) {
        StalkerHandlerSetters.setCallback(handler, this.dataProvider.get());
        StalkerHandlerSetters.setSettings(handler, this.sessionProvider.get());
    }

    @Override
    public final void inject(MainMenuItemClickListener mainMenu) {
        MainMenuFieldSetter.setPrefs(mainMenu, this.sessionProvider.get());
        MainMenuFieldSetter.setPlayerManager(mainMenu, this.sessionManagerProvider.get());
        MainMenuFieldSetter.setConfig(mainMenu, this.appSettingsProvider.get());
        MainMenuFieldSetter.setDatabase(mainMenu, this.prefsProvider.get());
        MainMenuFieldSetter.setController(mainMenu, this.cacheProvider.get());
    }

    @Override
    public final void inject(RemoteKeyHandler handler) {
        EpuInjector.injectPlayer(handler, this.sessionManagerProvider.get());
        EpuInjector.injectRepository(handler, this.prefsProvider.get());
        EpuInjector.injectKeyboardHelper(handler, this.cacheProvider.get());
    }

    /**
     * Writes the fragment's fields directly rather than through setters, so these fields must stay
     * accessible from this package.
     */
    @Override
    public final void inject(ProfileSettingsFragment fragment) {
        fragment.playerController = this.sessionProvider.get();
        fragment.playerFactory = this.sessionManagerProvider.get();
        fragment.profileRepository = this.prefsProvider.get();
        fragment.stbModelRegistry = this.playerProvider.get();
    }

    @Override
    public final void inject(AudioLanguageActionProvider provider) {
        AudioLanguageActionProviderInjector.setPlayerManager(provider, this.sessionManagerProvider.get());
    }

    @Override
    public final void inject(SubtitleLanguageActionProvider provider) {
        SubtitleLanguageActionProviderInjector.setPlayerManager(provider, this.sessionManagerProvider.get());
    }

    @Override
    public final void inject(MediaPlayerActionProvider provider) {
        provider.playerManager = this.sessionManagerProvider.get();
        provider.playback = this.sessionProvider.get();
    }

    @Override
    public final void inject(ProfileListActionProvider provider) {
        ProfileListActionProviderInjector.setOnSelect(provider, this.appSettingsProvider.get());
        ProfileListActionProviderInjector.setOnRefresh(provider, this.sessionProvider.get());
        ProfileListActionProviderInjector.setOnDatabase(provider, this.prefsProvider.get());
        ProfileListActionProviderInjector.setOnNavigate(provider, this.layoutProvider.get());
    }

    /**
     * Mixes two injector calls with a direct write to playerManager.
     */
    @Override
    public final void inject(AspectRatioActionProvider provider) {
        AspectRatioInjector.setDatabase(provider, this.prefsProvider.get());
        AspectRatioInjector.setModeListener(provider, this.appSettingsProvider.get());
        provider.playerManager = this.sessionManagerProvider.get();
    }

    /**
     * Needs only the WebViewManager, stored in the listener's controller field.
     */
    @Override
    public final void inject(DpadTouchListener listener) {
        listener.controller = this.cacheProvider.get();
    }

    @Override
    public final void inject(RestoreFragment fragment) {
        RestoreFragmentInjector.setProfileStore(fragment, this.sessionProvider.get());
        RestoreFragmentInjector.setDatabase(fragment, this.prefsProvider.get());
    }

    @Override
    public final void inject(AppSettings settings) {
        AppSettingsBinder.setComponent(settings, this.sessionProvider.get());
    }

    /**
     * Receives player settings and the BootStateStore, whose factory also took
     * appSettingsProvider.
     */
    @Override
    public final void inject(BootReceiver receiver) {
        BootReceiverInjector.setPlayerSettings(receiver, this.appSettingsProvider.get());
        BootReceiverInjector.setReceiverStarter(receiver, this.bootProvider.get());
    }

    @Override
    public final void inject(UpdateRecommendationsService service) {
        // The scheduler set here is the RecordDatabase, as in inject(TaskSchedulerService).
        UpdateRecommendationsInjector.setScheduler(service, this.prefsProvider.get());
    }

    @Override
    public final void inject(ControlsOverlay overlay) {
        overlay.deviceConfig = this.appSettingsProvider.get();
        overlay.settings = this.sessionProvider.get();
    }

    @Override
    public final void inject(NewKeymapActivity activity) {
        NewKeymapBinder.setDatabase(activity, this.prefsProvider.get());
        NewKeymapBinder.setTabManager(activity, this.cacheProvider.get());
    }

    @Override
    public final void inject(BackupFragment fragment) {
        BackupFragmentInjector.setDatabase(fragment, this.prefsProvider.get());
    }

    @Override
    public final void inject(UpdateListAdapter adapter) {
        ConfigAssigner.setDatabase(adapter, this.prefsProvider.get());
        ConfigAssigner.setServiceCache(adapter, this.deviceProvider.get());
    }

    @Override
    public final void inject(TaskSchedulerService service) {
        TaskSchedulerInjector.setScheduler(service, this.prefsProvider.get());
    }

    @Override
    public final void inject(KeyMapAdapter adapter) {
        MapAdapterFieldSetter.setDataSource(adapter, this.prefsProvider.get());
    }

    @Override
    public final void inject(ProfilesFragment fragment) {
        fragment.profileManager = this.prefsProvider.get();
        fragment.settingsStore = this.sessionProvider.get();
    }

    @Override
    public final void inject(CommonSettingsFragment fragment) {
        fragment.rcController = this.streamProvider.get();
        fragment.profileManager = this.prefsProvider.get();
        fragment.settingsStore = this.sessionProvider.get();
    }

    @Override
    public final void inject(ProfileAdapter adapter) {
        adapter.profileRepository = this.sessionProvider.get();
        adapter.dataStore = this.prefsProvider.get();
    }

    /**
     * Receives the player settings in two fields, networkManager and dataAccess, the raw Context
     * rather than a provider, and the HelperRegistry as environmentResolver.
     */
    @Override
    public final void inject(SettingsInitializer initializer) {
        initializer.systemInfo = this.prefsProvider.get();
        initializer.networkManager = this.appSettingsProvider.get();
        initializer.appContext = this.context;
        initializer.dataAccess = this.appSettingsProvider.get();
        initializer.environmentResolver = this.playerProvider.get();
    }

    @Override
    public final void inject(SignatureVerifier verifier) {
        SettingsBinder.bindSettings(verifier, this.networkProvider.get());
    }

    @Override
    public final void inject(UpdateSettingsFragment fragment) {
        // updateScheduler is the ServiceCache.
        fragment.updateScheduler = this.deviceProvider.get();
        fragment.settingsStore = this.sessionProvider.get();
    }

    @Override
    public final void inject(FirstStartDialogActivity activity) {
        FirstStartDialogBinder.setComponent(activity, this.sessionProvider.get());
    }

    @Override
    public final void inject(SettingsMenuAdapter adapter) {
        AdapterBinder.setSettings(adapter, this.sessionProvider.get());
    }

    @Override
    public final void inject(ScreenButtonsFragment fragment) {
        fragment.inputController = this.cacheProvider.get();
        fragment.playerManager = this.sessionManagerProvider.get();
    }

    /**
     * Collects inputs for build(): the two modules are optional and defaulted, while context and
     * app are required.
     */
    static final class Builder implements AppComponentBuilder {

        /**
         * Replaced by a new RetrofitModule in build() while still null.
         */
        RetrofitModule networkModule;

        /**
         * Replaced by a new ComponentModule in build() while still null.
         */
        ComponentModule appModule;

        App app;

        Context context;

        private Builder() {
        }

        /**
         * Used by AppComponent2.builder(); the byte only selects this constructor.
         */
        Builder(byte ignored) {
            this();
        }

        /**
         * Fills in missing modules first, then checks context before app, so with both unset the
         * IllegalStateException names Context. Calling build() twice creates two separate
         * components.
         */
        @Override
        public final AppComponent build() {
            if (this.networkModule == null) {
                this.networkModule = new RetrofitModule();
            }

            if (this.appModule == null) {
                this.appModule = new ComponentModule();
            }

            if (this.context == null) {
                throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
            } else if (this.app == null) {
                throw new IllegalStateException(App.class.getCanonicalName() + " must be set");
            } else {
                return new AppComponent2(this, (byte) 0);
            }
        }

        /**
         * Returns this for chaining; a second call replaces the stored App.
         */
        @Override
        public final AppComponentBuilder app(App app) {
            this.app = Preconditions2.checkNotNull(app);
            return this;
        }

        @Override
        public final AppComponentBuilder context(Context context) {
            this.context = Preconditions2.checkNotNull(context);
            return this;
        }
    }
}
