/*
 * The Application object builds the app graph as soon as the context is attached. In onCreate it
 * then picks the storage folder, builds the player graph from parts of the app graph and applies
 * the chosen language. The order matters: attachBaseContext fills AppHolder.instance, and both the
 * player graph's builder and applyConfiguration read it, so neither may run earlier. The static
 * fields make the instance and the paths reachable from code that has no context.
 */
package com.telvovia.stbemu;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.io.File;
import java.util.Locale;

import unnamed.AppBase;
import unnamed.AppComponent;
import unnamed.AppComponent2;
import unnamed.AppComponentImpl;
import unnamed.AppHolder;
import unnamed.Components;

/**
 * The Application. On start it builds the app graph (AppComponent2, kept in AppHolder.instance)
 * and the player graph (AppComponentImpl, kept in Components.appComponent), and applies the app
 * language setting.
 */
public final class App extends AppBase {

    /**
     * Set in attachBaseContext and never cleared. It is null before that, so getInstance,
     * getAppResources and b() work only afterwards, and getAppResources throws on a null instance.
     */
    private static App instance;

    /**
     * Returned by ServerConfig.getServerUrl; nothing sets it.
     */
    public static String serverUrl;

    /**
     * Folder for the app's own files (the default timeshift folder lies under it).
     */
    public static String storagePath;

    public static App getInstance() {
        return instance;
    }

    public static Resources getAppResources() {
        return instance.getResources();
    }

    /**
     * The app graph is built as soon as the context exists: manifest receivers (BootReceiver) fill
     * themselves from it in their constructors, and a test environment may build them before
     * onCreate.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        AppHolder.instance = AppComponent2.builder()
                .context(this)
                .app(this)
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // getExternalFilesDir returns null when shared storage is not available; the internal
        // files folder is used then, so storagePath is never null after onCreate.
        File dir = getExternalFilesDir(null);
        storagePath = (dir != null ? dir : getFilesDir()).getAbsolutePath();

        AppComponent appComponent = AppHolder.instance;
        Components.appComponent = new AppComponentImpl.AppComponentImplBuilder((byte) 0)
                .setApplication(this)
                .setContext(this)
                .setName(getString(R.string.app_name))
                .setAnalytics(appComponent.getTabManagerExt())
                .setConfig(appComponent.getAppComponent3())
                .setSettings(appComponent.getProgramFactory())
                .build();

        applyConfiguration();
    }

    /**
     * Puts the language chosen in the settings (app_language; empty or "default" means the
     * system's) into the resources' configuration.
     */
    public void applyConfiguration() {
        String language = AppHolder.instance.getAppComponent3().getSettings().app_language;
        if (language == null || language.isEmpty() || "default".equals(language)) {
            return;
        }
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        // new Locale(language) carries only a language, so "de" gives German with no country.
        // setDefault also changes formatting for the whole process, not just these resources.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** The application context, under the name the gSTB object uses. */
    public static android.content.Context b() {
        return instance;
    }
}
