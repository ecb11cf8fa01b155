/*
 * Declares the app's object graph. The getters hand out services, and each inject method fills the
 * injectable fields of the one activity, fragment, adapter, receiver, service or handler passed to
 * it. The nested builder takes the Android context and the App before build creates the component.
 * The default methods near the end add no behaviour: each forwards to exactly one getter, so a
 * caller asking under the alternative name receives whatever that getter returns. The only
 * exception is getCoreTask, which has no getter behind it and throws.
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

/**
 * AppComponent is the application's dependency injection component.
 */
public interface AppComponent {

    /**
     * Provides the ServerConfig instance used by the app.
     *
     * @return ServerConfig instance
     */
    ServerConfig getServerConfig();

    /**
     * Until inject runs on an object, its injectable fields keep their Java defaults (null for
     * references), so the call has to come before the object uses any of them.
     */
    void inject(MainActivity mainActivity);

    void inject(RemoteKeyHandler remoteKeyHandler);

    void inject(SignatureVerifier signatureVerifier);

    void inject(BackupFragment backupFragment);

    void inject(RestoreFragment restoreFragment);

    void inject(ProfileSettingsFragment profileSettingsFragment);

    /**
     * Fills the toolbar menu handler.
     */
    void inject(MainMenuItemClickListener castMenu);

    void inject(ScreenButtonsFragment screenButtonsFragment);

    void inject(ControlsOverlay controlsOverlay);

    /**
     * Callers that use the alternative name reach this same getter through cookieStore.
     */
    RemoteRepository getRepository();

    void inject(UpdateListAdapter instance);

    void inject(ProfileAdapter instance);

    void inject(KeyMapAdapter adapter);

    void inject(DpadTouchListener instance);

    void inject(SettingsMenuAdapter adapter);

    BoundService getBoundService();

    void inject(FirstStartDialogActivity firstStartDialogActivity);

    void inject(SettingsInitializer settingsInitializer);

    void inject(ProfilesFragment fragment);

    void inject(CommonSettingsFragment instance);

    void inject(UpdateSettingsFragment updateSettingsFragment);

    /**
     * Each setter returns the builder itself, so context and app can be chained before build
     * produces the component.
     */
    interface AppComponentBuilder {
        AppComponentBuilder context(Context context);
        AppComponent build();

        AppComponentBuilder app(App stbemuApplication);
    }

    void inject(AspectRatioActionProvider provider);
    void inject(ProfileListActionProvider provider);
    void inject(AudioLanguageActionProvider actionProvider);
    void inject(SubtitleLanguageActionProvider subtitleLanguageActionProvider);
    void inject(MediaPlayerActionProvider mediaPlayerActionProvider);
    void inject(UpdateRecommendationsService updateRecommendationsService);
    void inject(BootReceiver bootReceiver);
    void inject(TaskSchedulerService taskSchedulerService);
    void inject(NewKeymapActivity newKeymapActivity);

    void inject(StalkerHandler stalkerHandler);

    void inject(AppSettings appSettings);

    /**
     * The playerSettings alias returns this same getter's result.
     */
    PlayerSettings getPlayerSettings();

    IntentHandler getIntentHandler();

    Hasher getHasher();

    ViewController getViewController();

    StreamReader getStreamReader();

    SizeProvider getSizeProvider();

    TabManagerExt getTabManagerExt();

    ItemsProvider getItemsProvider();

    HelperRegistry getHelperRegistry();

    SessionState getSessionState();

    AppComponent3 getAppComponent3();

    ContentSource getContentSource();

    NavigationRegistry getNavigationRegistry();

    ProgramFactory getProgramFactory();

    NetworkInfo2 getNetworkInfo();

    App getApp();

    /*
     * The names ActivityComponentImpl asks for. Each hands out one of the getters above; the
     * types follow the BaseFieldInjector/WebViewInjector setter each value goes to.
     */

    default NetworkInfo2 preferences() {
        // Each alias name differs from the getter it forwards to; here preferences yields the
        // network info. When wiring a caller, match the alias by its return type rather than by
        // its name.
        return getNetworkInfo();
    }

    default StreamReader eventBus() {
        return getStreamReader();
    }

    /**
     * database yields the IntentHandler, which starts activities and runs shell commands.
     */
    default IntentHandler database() {
        return getIntentHandler();
    }

    default Hasher deviceInfo() {
        return getHasher();
    }

    default SizeProvider networkState() {
        return getSizeProvider();
    }

    default ViewController profileManager() {
        return getViewController();
    }

    default ItemsProvider playerManager() {
        return getItemsProvider();
    }

    default BoundService mediaStorage() {
        return getBoundService();
    }

    /**
     * storageManager yields the ServerConfig, whose getRootPath gives the directory holding the
     * emulated set-top box's file system.
     */
    default ServerConfig storageManager() {
        return getServerConfig();
    }

    default SessionState keyMapper() {
        return getSessionState();
    }

    default NavigationRegistry module() {
        return getNavigationRegistry();
    }

    default AppComponent3 service() {
        return getAppComponent3();
    }

    /**
     * tuner yields the ContentSource, whose get starts a channel scan.
     */
    default ContentSource tuner() {
        return getContentSource();
    }

    default RemoteRepository cookieStore() {
        return getRepository();
    }

    default HelperRegistry helperRegistry() {
        return getHelperRegistry();
    }

    default PlayerSettings playerSettings() {
        return getPlayerSettings();
    }

    /**
     * DeviceUtils.runCoreTask (which nothing calls) runs this task; the graph defines none.
     */
    default DeviceUtils.SyncAction getCoreTask() {
        // Throws on every call unless an implementation overrides this default, so nothing in the
        // graph can hand out a core task.
        throw new UnsupportedOperationException("The app graph has no core task");
    }
}
