package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Application-wide graph built only through AppComponentImplBuilder, which checks that every input
 * is non-null first.
 */
public final class AppComponentImpl implements AppComponent4 {
    grj<ProgramFactory> settingsProvider;
    grj<AppConfig2> configProvider;
    grj<Application> applicationProvider;
    TabManager analytics;
    grj<String> nameProvider;
    grj<Context> contextProvider;
    AppConfig2 config;

    AppComponentImpl(AppComponentImplBuilder component, byte b) {
        this(component);
    }

    private AppComponentImpl(AppComponentImplBuilder component) {
        config = component.config;
        applicationProvider = ghb.a(component.application);
        contextProvider = ghb.a(component.context);
        configProvider = ghb.a(component.config);
        settingsProvider = ghb.a(component.settings);
        nameProvider = ghb.a(component.name);
        analytics = component.analytics;
    }

    @Override
    public final Injector createActivityComponent(ActivityModule module) {
        return new ActivityComponentImpl(module, (byte) 0);
    }

    /**
     * Activity-scoped graph; the providers are wrapped once here, so instances are shared within
     * this component but not between components.
     */
    final class ActivityComponentImpl implements Injector {
        private ActivityModule activityModule;
        private grj<MediaSessionController> sessionProvider;
        private grj<PlayerManager> playerProvider;
        private grj<PlaylistImpl> playlistProvider;

        private ActivityComponentImpl(ActivityModule module) {
            this.activityModule = ghe.a(module);
            // The playlist is built first because the player and session providers both depend on
            // it.
            this.playlistProvider = ggz.a(PlaylistFactory.getInstance());
            this.playerProvider = ggz.a(ServiceFactory.create(AppComponentImpl.this.contextProvider, (grj) this.playlistProvider, AppComponentImpl.this.configProvider, AppComponentImpl.this.settingsProvider));
            this.sessionProvider = ggz.a(new MediaSessionControllerFactory(AppComponentImpl.this.applicationProvider, (grj) this.playerProvider, AppComponentImpl.this.nameProvider));
        }

        ActivityComponentImpl(ActivityModule module, byte b) {
            this(module);
        }

        @Override
        public final void inject(BaseVideoPlayer activity) {
            PlayerBinder.setSettings(activity, AppComponentImpl.this.config);
            PlayerBinder.setActivity(activity, ActivityProvider.provideActivity(activityModule));
            // The playlist given as the event sink is the same instance the player provider was
            // built with.
            PlayerBinder.setEventSink(activity, this.playlistProvider.a());
            PlayerBinder.setPlayerController(activity, this.sessionProvider.a());
            PlayerBinder.setLayoutHost(activity, AppComponentImpl.this.analytics);
        }
    }

    /**
     * Every setter rejects null through ghe.a, and build throws IllegalStateException for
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
            this.settings = ghe.a(settings2);
            return this;
        }

        @Override
        public AppComponentBuilder setConfig(AppConfig2 config2) {
            this.config = ghe.a(config2);
            return this;
        }

        @Override
        public AppComponentBuilder setAnalytics(TabManager tabManager) {
            this.analytics = ghe.a(tabManager);
            return this;
        }

        @Override
        public AppComponentBuilder setName(String str) {
            this.name = ghe.a(str);
            return this;
        }

        @Override
        public AppComponentBuilder setApplication(Application application2) {
            this.application = ghe.a(application2);
            return this;
        }

        @Override
        public AppComponentBuilder setContext(Context context2) {
            this.context = ghe.a(context2);
            return this;
        }
    }
}
