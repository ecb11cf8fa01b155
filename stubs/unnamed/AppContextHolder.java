package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stands in for the AppBrain ad SDK's central state holder (SDK not served). It keeps the mode
 * SdkInitializer sets, the SDK's preference files (in the app's own SharedPreferences, read on
 * first use), a serial executor for its background work and a main-thread handler. There is no ad
 * server, so it holds no ad state.
 */
public final class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    public enum Mode {
        ACTIVE
    }

    /** One of the SDK's preference files; get(), getPreferences() and getSharedPreferences() are the same file. */
    public static final class Prefs {
        private final String name;

        Prefs(String name) {
            this.name = name;
        }

        public SharedPreferences get() {
            return AppContext.get().getSharedPreferences(name, Context.MODE_PRIVATE);
        }

        public SharedPreferences getPreferences() {
            return get();
        }

        public SharedPreferences getSharedPreferences() {
            return get();
        }
    }

    public volatile Mode mode;
    public final Prefs preferences = new Prefs("adsdk_preferences");
    public final Prefs preferenceStore = new Prefs("adsdk_preference_store");
    public final Prefs appPrefs = new Prefs("adsdk_app");
    public final Prefs serverPrefs = new Prefs("adsdk_server");
    public final Prefs fallbackPrefs = new Prefs("adsdk_fallback");
    public final Prefs localPrefs = new Prefs("adsdk_local");
    public final Prefs remotePrefs = new Prefs("adsdk_remote");
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public static AppContextHolder get() {
        return INSTANCE;
    }

    /** Runs the task on the SDK's own background thread, one task at a time. */
    public void execute(Runnable task) {
        executor.execute(task);
    }

    /** Runs the task on the main thread. */
    public void post(Runnable task) {
        mainHandler.post(task);
    }
}
