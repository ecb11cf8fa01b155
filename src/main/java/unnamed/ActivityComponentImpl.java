/*
 * Assembles one activity's dependencies and writes them into bridge, scan bridge, web view and
 * service objects on request. ActivityComponentBuilder gathers the app component, context,
 * activity and profile, and supplies a CacheModule before construction; the Builder wrapper
 * reaches it too. The constructor wires the providers once. Each inject method then fetches values
 * in a fixed sequence and hands them to static injector helpers. CacheFactory,
 * CacheProvidesFactory and cacheSession all meet in the shared CacheModule, so the cache engine
 * has to be requested before its file storage is read.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import javax.inject.Provider;

/**
 * Per-activity injection graph built over an AppComponent. Bindings backed by DoubleCheck are
 * created once per component; those that call straight into appComponent are resolved again on
 * every injection.
 */
public final class ActivityComponentImpl implements ActivityComponent {
  /**
   * Wraps CacheFactory in DoubleCheck. Its first successful get() builds the engine and fills
   * cacheModule.cache, which the file storage injection reads.
   */
  private Provider<ModuleInterface> cacheProvider;

  /**
   * One mount registry per component: every bridge injected through this component receives the
   * same instance.
   */
  private Provider<MountRegistryApi> mountRegistryProvider;

  /**
   * Context and profile are wrapped as fixed-value providers so that CacheFactory can take them in
   * the same Provider form as the registry.
   */
  private Provider<Context> contextProvider;

  private Provider<ProfileData> portalProvider;

  /**
   * Looked up from the app component on each get(), but only CacheFactory reads it, and
   * DoubleCheck stops calling that factory once it has succeeded.
   */
  private RegistryProvider registryProvider;

  /**
   * Unmemoized player-settings source, used only as the delegate of configProvider.
   */
  private SessionProvider sessionProvider;

  /**
   * Memoized player settings; EmuWebView receives this value through setJsBridge.
   */
  private Provider<PlayerSettings> configProvider;

  private AppComponent appComponent;

  /**
   * Shared with CacheFactory, which stores the engine and its session storage here.
   */
  private CacheModule cacheModule;

  /**
   * The same profile object that portalProvider serves, kept as a plain field for the web view
   * injection.
   */
  private ProfileData portal;

  /**
   * build() reaches the private constructor through this overload; the marker byte is ignored.
   */
  ActivityComponentImpl(ActivityComponentBuilder builder, byte marker) {
    this(builder);
  }

  private ActivityComponentImpl(ActivityComponentBuilder builder) {

    this.appComponent = builder.appComponent;
    this.cacheModule = builder.module;
    // DoubleCheck defers MountRegistryFactory until the first injection asks for the registry.
    this.mountRegistryProvider = DoubleCheck.provider(MountRegistryFactory.create());
    this.contextProvider = InstanceFactory.of(builder.context);
    this.portalProvider = InstanceFactory.of(builder.portal);
    // These are created before cacheProvider because CacheFactory captures all three providers
    // when it is constructed.
    this.registryProvider = new RegistryProvider(builder.appComponent);
    this.cacheProvider =
        DoubleCheck.provider(
            new CacheFactory(
                builder.module, contextProvider, portalProvider, registryProvider));
    this.sessionProvider = new SessionProvider(builder.appComponent);
    // configProvider wraps sessionProvider, so playerSettings() is asked for once and the same
    // object goes to every web view.
    this.configProvider = DoubleCheck.provider(sessionProvider);
    this.portal = builder.portal;
  }
  
  /**
   * Goes through cacheProvider, so a first call here also creates the engine and its storage;
   * getCallback is invoked on the shared engine on every call.
   */
  private ModuleCallback cacheSession() {
    return CacheSessionFactory.provideSession(cacheProvider.get());
  }
  
  @Override
  public void inject(BaseBridge arg0) {
    injectBaseBridge(arg0);
  }
  
  /**
   * Injects members into the given instance.
   *
   * @param instance instance into which members can be injected.
   */
  private BaseBridge injectBaseBridge(BaseBridge instance) {
    // Values are fetched and set one at a time in this sequence. If a null check fails partway,
    // the fields already set stay set and the rest are left untouched.
    BaseFieldInjector.injectPreferences(instance,
        Preconditions2.checkNotNull(
          appComponent.preferences(),
          "Cannot return null from a non-@Nullable component method"));
    BaseFieldInjector.injectEventBus(instance,
        Preconditions2.checkNotNull(
            appComponent.eventBus(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFieldInjector.injectDatabase(instance,
        Preconditions2.checkNotNull(
            appComponent.database(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFieldInjector.injectDeviceInfo(instance,
        Preconditions2.checkNotNull(
            appComponent.deviceInfo(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFieldInjector.injectNetworkState(instance,
        Preconditions2.checkNotNull(
            appComponent.networkState(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFieldInjector.injectProfileManager(instance,
        Preconditions2.checkNotNull(
            appComponent.profileManager(),
            "Cannot return null from a non-@Nullable component method"));
    // Reads cacheModule.cache, which is set only once cacheProvider has been asked for the engine.
    // On a fresh module that happens here, just before the lookup.
    cacheProvider.get();
    // Reaching this line means the engine exists. If its createSession gave null, cache is still
    // null and this null check is the one that fails.
    BaseFieldInjector.injectFileStorage(instance, CacheProvidesFactory.provideCache(cacheModule));
    BaseFieldInjector.injectPlayerManager(instance,
        Preconditions2.checkNotNull(
            appComponent.playerManager(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFieldInjector.injectMediaStorage(instance,
        Preconditions2.checkNotNull(
            appComponent.mediaStorage(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFieldInjector.injectStorageManager(instance,
        Preconditions2.checkNotNull(
            appComponent.storageManager(),
            "Cannot return null from a non-@Nullable component method"));
    // The same memoized registry goes to every bridge this component fills.
    BaseFieldInjector.injectMountRegistry(instance, mountRegistryProvider.get());
    // Reuses the engine created before the file storage read above.
    BaseFieldInjector.injectModuleCallback(instance, cacheSession());
    BaseFieldInjector.injectKeyMapper(instance,
        Preconditions2.checkNotNull(
            appComponent.keyMapper(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFieldInjector.injectModule(instance,
        Preconditions2.checkNotNull(
            appComponent.module(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFieldInjector.injectService(instance,
        Preconditions2.checkNotNull(
            appComponent.service(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(ScanBridge arg0) {
    injectScanBridge(arg0);
  }

  /**
   * Injects members into the given instance.
   *
   * @param instance instance into which members can be injected.
   */
  private ScanBridge injectScanBridge(ScanBridge instance) {
    // Repeats injectBaseBridge step for step and then sets the tuner, so a change to the shared
    // sequence must be made in both methods.
    BaseFieldInjector.injectPreferences(instance,
        Preconditions2.checkNotNull(
          appComponent.preferences(),
          "Cannot return null from a non-@Nullable component method"));
    BaseFieldInjector.injectEventBus(instance,
        Preconditions2.checkNotNull(
            appComponent.eventBus(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFieldInjector.injectDatabase(instance,
        Preconditions2.checkNotNull(
            appComponent.database(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFieldInjector.injectDeviceInfo(instance,
        Preconditions2.checkNotNull(
            appComponent.deviceInfo(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFieldInjector.injectNetworkState(instance,
        Preconditions2.checkNotNull(
            appComponent.networkState(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFieldInjector.injectProfileManager(instance,
        Preconditions2.checkNotNull(
            appComponent.profileManager(),
            "Cannot return null from a non-@Nullable component method"));
    // Same ordering rule as in injectBaseBridge: the engine is created before the file storage
    // is read.
    cacheProvider.get();
    BaseFieldInjector.injectFileStorage(instance, CacheProvidesFactory.provideCache(cacheModule));
    BaseFieldInjector.injectPlayerManager(instance,
        Preconditions2.checkNotNull(
            appComponent.playerManager(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFieldInjector.injectMediaStorage(instance,
        Preconditions2.checkNotNull(
            appComponent.mediaStorage(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFieldInjector.injectStorageManager(instance,
        Preconditions2.checkNotNull(
            appComponent.storageManager(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFieldInjector.injectMountRegistry(instance, mountRegistryProvider.get());
    BaseFieldInjector.injectModuleCallback(instance, cacheSession());
    BaseFieldInjector.injectKeyMapper(instance,
        Preconditions2.checkNotNull(
            appComponent.keyMapper(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFieldInjector.injectModule(instance,
        Preconditions2.checkNotNull(
            appComponent.module(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFieldInjector.injectService(instance,
        Preconditions2.checkNotNull(
            appComponent.service(),
            "Cannot return null from a non-@Nullable component method"));
    // The one ScanBridge-specific field, set last through ScanBridgeBinder instead of
    // BaseFieldInjector.
    ScanBridgeBinder.setTuner(instance,
        Preconditions2.checkNotNull(
            appComponent.tuner(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(ServiceMembers arg0) {
    injectPortalCookieJar(arg0);
  }

  /**
   * Injects members into the given instance.
   *
   * @param instance instance into which members can be injected.
   */
  private ServiceMembers injectPortalCookieJar(ServiceMembers instance) {
    // Writes the store field directly instead of through a helper, which requires the field to
    // stay visible to this package; no other field is touched.
    instance.store =
        Preconditions2.checkNotNull(
            appComponent.cookieStore(),
            "Cannot return null from a non-@Nullable component method");
    return instance;
  }

  @Override
  public void inject(EmuWebView arg0) {
    injectEmuWebView(arg0);
  }

  /**
   * Injects members into the given instance.
   *
   * @param instance instance into which members can be injected.
   */
  private EmuWebView injectEmuWebView(EmuWebView instance) {
    // Hands over the engine itself rather than its callback. If no bridge has been injected yet,
    // this call creates the engine and fills the module's storage.
    WebViewInjector.setPlayer(instance, cacheProvider.get());
    WebViewInjector.setJsBridge(instance, configProvider.get());
    // Unlike the engine and the settings, the profile comes straight from the builder with no
    // provider in between.
    WebViewInjector.setSettings(instance, portal);
    // Service and module are fetched from the app component on each injection, not cached here.
    WebViewInjector.setService(instance,
        Preconditions2.checkNotNull(
            appComponent.service(),
            "Cannot return null from a non-@Nullable component method"));
    WebViewInjector.setModule(instance,
        Preconditions2.checkNotNull(
            appComponent.module(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A raw Provider, which is accepted where CacheFactory expects a Provider of HelperRegistry,
   * with only an unchecked warning.
   */
  static final class RegistryProvider implements Provider {
    private final AppComponent appComponent;

    RegistryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
      return (HelperRegistry) Preconditions2.checkNotNull(
        appComponent.helperRegistry(),
            "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Raw provider for playerSettings(). The constructor wraps it in DoubleCheck, so in practice it
   * is queried once per component.
   */
  static final class SessionProvider implements Provider {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
      return (PlayerSettings) Preconditions2.checkNotNull(
          appComponent.playerSettings(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters reject null at the call through checkNotNull, so build() only reports values whose
   * setter was never called.
   */
  public static final class ActivityComponentBuilder implements ActivityComponent.Builder {
    private Activity activity;

    AppComponent appComponent;

    Context context;

    ProfileData portal;

    /**
     * Package-visible and set by no setter here; build() fills it when it is still null.
     */
    CacheModule module;

    private ActivityComponentBuilder() {}

    /**
     * Public route for the Builder wrapper; the byte argument is ignored.
     */
    public ActivityComponentBuilder(byte marker) {
      this();
    }
    
    @Override
    public ActivityComponent build() {
      // Only the first build() creates the module. A second build() on the same builder reuses it,
      // so both components share one cache engine and storage.
      if (module == null) {
        this.module = new CacheModule();
      }
      // Checks run in this order and the first missing value wins. With only context and profile
      // set, the message names AppComponent, as in unnamed.AppComponent must be set.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (context == null) {
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
      }
      if (activity == null) {
        throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
      }
      if (portal == null) {
        throw new IllegalStateException(ProfileData.class.getCanonicalName() + " must be set");
      }
      // The new component copies the builder's references in its constructor, so setters called
      // after build() don't change it.
      return new ActivityComponentImpl(this, (byte) 0);
    }

    @Override
    public ActivityComponent.Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions2.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ActivityComponent.Builder setPortal(ProfileData portal) {
      this.portal = Preconditions2.checkNotNull(portal);
      return this;
    }

    @Override
    public ActivityComponent.Builder setActivity(Activity activity) {
      this.activity = Preconditions2.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent.Builder setContext(Context context) {
      this.context = Preconditions2.checkNotNull(context);
      return this;
    }
  }

  /**
   * The builder under the name and setter names MainActivity uses; hands on to
   * ActivityComponentBuilder.
   */
  public static final class Builder {
    /**
     * Each wrapper owns its own underlying builder. Its setters forward to that builder, keep its
     * null checks and return the wrapper for chaining.
     */
    private final ActivityComponentBuilder builder = new ActivityComponentBuilder((byte) 0);

    public Builder context(Context context) {
      builder.setContext(context);
      return this;
    }

    public Builder activity(Activity activity) {
      builder.setActivity(activity);
      return this;
    }

    public Builder portal(ProfileData portal) {
      builder.setPortal(portal);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      builder.setAppComponent(appComponent);
      return this;
    }

    public ActivityComponent build() {
      return builder.build();
    }
  }
}
