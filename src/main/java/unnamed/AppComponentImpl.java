/*
 * Builds the app-level object graph from the six inputs checked by AppComponentImplBuilder and
 * makes per-activity injectors from it. The private constructor copies those inputs into fields
 * and providers, and createActivityComponent creates an ActivityComponentImpl that reads them.
 * Each ActivityComponentImpl looks up the shared player registry when it is created. On inject it
 * hands the config, activity, playlist, session controller and analytics object to a
 * BaseVideoPlayer through PlayerBinder.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent4 {
    Provider<ProgramFactory> settingsProvider;
    Provider<AppConfig2> configProvider;
    Provider<Application> applicationProvider;
    TabManager analytics;
    Provider<String> nameProvider;
    Provider<Context> contextProvider;
    AppConfig2 config;

    /**
     * The byte argument is unused; the call goes straight to the private constructor, and this is
     * the constructor build uses.
     */
    AppComponentImpl(AppComponentImplBuilder component, byte b) {
        this(component);
    }

    /**
     * Config and analytics are kept as plain fields and read on each inject. Application, context,
     * config, settings and name are wrapped by InstanceFactory.of; applicationProvider and
     * nameProvider feed MediaSessionControllerFactory.
     */
    private AppComponentImpl(AppComponentImplBuilder component) {
        config = component.config;
        applicationProvider = InstanceFactory.of(component.application);
        contextProvider = InstanceFactory.of(component.context);
        configProvider = InstanceFactory.of(component.config);
        settingsProvider = InstanceFactory.of(component.settings);
        nameProvider = InstanceFactory.of(component.name);
        analytics = component.analytics;
    }

    @Override
    public final Injector createActivityComponent(ActivityModule module) {
        // Each call builds a new ActivityComponentImpl, so every activity gets its own session
        // provider while sharing this component's config and analytics.
        return new ActivityComponentImpl(module, (byte) 0);
    }

    /**
     * Injector for one activity, tying its ActivityModule to the app component's fields and to the
     * registry taken from AppHolder.
     */
    final class ActivityComponentImpl implements Injector {
        private ActivityModule activityModule;
        private Provider<MediaSessionController> sessionProvider;
        private Provider<PlayerManager> playerProvider;
        private Provider<PlaylistImpl> playlistProvider;

        private ActivityComponentImpl(ActivityModule module) {
            this.activityModule = Preconditions2.checkNotNull(module);
            // The player registry and its playlist are the app graph's own (the ones MainActivity,
            // the menus and the page's objects use); the session and the players see those.
            PlayerManager registry = (PlayerManager) AppHolder.instance.getNavigationRegistry();
            // The lambda reads registry.playlist on every get, so inject sees whatever playlist
            // the registry holds at that moment; that field must hold a PlaylistImpl for the cast.
            // The registry itself must be a PlayerManager, or the cast above throws.
            this.playlistProvider = () -> (PlaylistImpl) registry.playlist;
            this.playerProvider = () -> registry;
            // The session controller is built from the application, the registry as its player
            // provider and the configured name. DoubleCheck.provider wraps the factory once per
            // ActivityComponentImpl.
            this.sessionProvider = DoubleCheck.provider(new MediaSessionControllerFactory(AppComponentImpl.this.applicationProvider, (Provider) this.playerProvider, AppComponentImpl.this.nameProvider));
        }

        ActivityComponentImpl(ActivityModule module, byte b) {
            this(module);
        }

        @Override
        public final void inject(BaseVideoPlayer activity) {
            // provideActivity runs after the settings are already set, so if it throws, the player
            // is left with settings only. The playlist is then read from the registry at this
            // call, followed by the session controller and the analytics object.
            PlayerBinder.setSettings(activity, AppComponentImpl.this.config);
            PlayerBinder.setActivity(activity, ActivityProvider.provideActivity(activityModule));
            PlayerBinder.setEventSink(activity, this.playlistProvider.get());
            PlayerBinder.setPlayerController(activity, this.sessionProvider.get());
            PlayerBinder.setLayoutHost(activity, AppComponentImpl.this.analytics);
        }
    }

    /**
     * Every setter rejects null through checkNotNull, and build throws IllegalStateException for
     * whichever input is still missing.
     */
    public static final class AppComponentImplBuilder implements AppComponentBuilder {
        Context context;
        Application application;
        String name;
        TabManager analytics;
        AppConfig2 config;
        ProgramFactory settings;

        private AppComponentImplBuilder() {
        }

        public AppComponentImplBuilder(byte b) {
            this();
        }

        @Override
        public AppComponent4 build() {
            if (this.context == null) {
                throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
            } else if (this.application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            } else if (this.name == null) {
                throw new IllegalStateException(String.class.getCanonicalName() + " must be set");
            } else if (this.analytics == null) {
                throw new IllegalStateException(TabManager.class.getCanonicalName() + " must be set");
            } else if (this.config == null) {
                throw new IllegalStateException(AppConfig2.class.getCanonicalName() + " must be set");
            } else if (this.settings != null) {
                return new AppComponentImpl(this, (byte) 0);
            } else {
                throw new IllegalStateException(ProgramFactory.class.getCanonicalName() + " must be set");
            }
        }

        @Override
        public AppComponentBuilder setSettings(ProgramFactory settings2) {
            this.settings = Preconditions2.checkNotNull(settings2);
            return this;
        }

        @Override
        public AppComponentBuilder setConfig(AppConfig2 config2) {
            this.config = Preconditions2.checkNotNull(config2);
            return this;
        }

        @Override
        public AppComponentBuilder setAnalytics(TabManager tabManager) {
            this.analytics = Preconditions2.checkNotNull(tabManager);
            return this;
        }

        @Override
        public AppComponentBuilder setName(String str) {
            this.name = Preconditions2.checkNotNull(str);
            return this;
        }

        @Override
        public AppComponentBuilder setApplication(Application application2) {
            this.application = Preconditions2.checkNotNull(application2);
            return this;
        }

        @Override
        public AppComponentBuilder setContext(Context context2) {
            this.context = Preconditions2.checkNotNull(context2);
            return this;
        }
    }
}
