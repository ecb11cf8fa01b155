/*
 * Reads and updates stored settings held in the SharedPreferences that AppContextHolder exposes.
 * One shared instance is created on class load and reached through several holder classes. The
 * static getters read string values from the local prefs and parse them, falling back to the
 * default. applyUpdate writes server-sent entries into the fallback and local prefs, bumps
 * version, may record the update time, and then posts an AdManager refresh to the main thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Utility methods to read and update the stored settings.
 */
public final class AnalyticsHelper {
    public static final class AnalyticsHelperBuilder {
        private static final AnalyticsHelper INSTANCE = new AnalyticsHelper();

        public static AnalyticsHelper getInstance() {
            return INSTANCE;
        }

        /** Makes sure the helper is loaded before its preferences are read. */
        public static void prepare() {
            getInstance();
        }
    }

    /** Another name of AnalyticsHelperBuilder in the SDK's files. */
    public static final class Store {
        public static AnalyticsHelper getInstance() {
            return AnalyticsHelperBuilder.getInstance();
        }
    }

    /** Another name of AnalyticsHelperBuilder in the SDK's files. */
    public static final class Instance {
        public static AnalyticsHelper getInstance() {
            return AnalyticsHelperBuilder.getInstance();
        }
    }

    /** Another name of AnalyticsHelperBuilder in the SDK's files. */
    public static final class Config {
        public static void ensureLoaded() {
            AnalyticsHelperBuilder.prepare();
        }
    }

    /** Another name of AnalyticsHelperBuilder in the SDK's files: values is the helper. */
    public static final class StrictMode2 {
        private static final StrictMode2 INSTANCE = new StrictMode2();
        public final AnalyticsHelper values = AnalyticsHelperBuilder.getInstance();

        public static StrictMode2 getInstance() {
            return INSTANCE;
        }
    }

    /** Another name of AnalyticsHelperBuilder in the SDK's files. */
    public static final class Holder {
        public static AnalyticsHelper get() {
            return AnalyticsHelperBuilder.getInstance();
        }
    }

    /**
     * Counts the updates applied, so that readers of the settings know when to read them again.
     */
    public volatile long version;

    /**
     * When null, writeEntries accepts every key. Otherwise only keys in this set are written or
     * removed.
     */
    private static volatile Set allowedKeys;

    private AnalyticsHelper() {
    }

    /**
     * Reads from the fallback prefs, not the local prefs that the static getters use.
     */
    final StringResolver fallbackReader = new StringResolver() {
        public String resolve(String key, String defaultValue) {
            return AppContextHolder.get().fallbackPrefs.get().getString(key, defaultValue);
        }
    };

    /**
     * Starts from the stored "remsetlut" time. If none is stored, it is 1 when the local prefs
     * hold any entry and 0 otherwise, so a nonzero value marks settings present even without a
     * recorded time.
     */
    public volatile long remoteSetTime = AppContextHolder.get().remotePrefs.get().getLong(
            "remsetlut", AppContextHolder.get().localPrefs.get().getAll().size() > 0 ? 1 : 0);

    public static String getString2(String key, String defaultValue) {
        return AppContextHolder.get().localPrefs.get().getString(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return getString2(key, defaultValue);
    }

    /**
     * Values are stored as strings. A missing key or a value that does not parse gives the
     * default, so "42" yields 42 and "abc" yields defaultValue.
     */
    public static int getInt(String key, int defaultValue) {
        String value = AppContextHolder.get().localPrefs.get().getString(key, null);
        if (value == null) {
            return defaultValue;
        }
        int result = defaultValue;
        try {
            result = Integer.parseInt(value);
        } catch (Throwable th) {
        }
        return result;
    }

    public static long getLong2(String key, long defaultValue) {
        String value = AppContextHolder.get().localPrefs.get().getString(key, null);
        if (value == null) {
            return defaultValue;
        }
        long result = defaultValue;
        try {
            result = Long.parseLong(value);
        } catch (Throwable th) {
        }
        return result;
    }

    public static double getDouble(String key, double defaultValue) {
        String value = AppContextHolder.get().localPrefs.get().getString(key, null);
        if (value == null) {
            return defaultValue;
        }
        double result = defaultValue;
        try {
            result = Double.parseDouble(value);
        } catch (Exception e) {
        }
        return result;
    }

    public static String getRefId() {
        return AppContextHolder.get().remotePrefs.get().getString("ref", null);
    }

    /**
     * A missing counter counts as 0, so the first call stores 1.
     */
    public static void incrementCounter(String counterName) {
        SharedPreferences prefs = AppContextHolder.get().remotePrefs.get();
        prefs.edit().putInt(counterName, prefs.getInt(counterName, 0) + 1).apply();
    }

    /**
     * A prefs file is cleared only when the update both has the clear flag and sets it. The
     * removals and new entries go through one editor, and a later put on a removed key replaces
     * its removal, so after a clear only the update's entries remain.
     */
    public final void applyUpdate(ProfileProto.Update update) {
        if ((update.isFallbackClear() && update.clearFallback) || update.fallbackEntries.size() > 0) {
            SharedPreferences sharedPreferences = AppContextHolder.get().fallbackPrefs.get();
            Editor editor = sharedPreferences.edit();
            if (update.isFallbackClear() && update.clearFallback) {
                Iterator key = sharedPreferences.getAll().keySet().iterator();
                while (key.hasNext()) {
                    editor.remove((String) key.next());
                }
            }
            writeEntries(update.fallbackEntries, editor);
            editor.apply();
        }
        if ((update.isLocalClear() && update.clearLocal) || update.localEntries.size() > 0) {
            SharedPreferences sharedPreferences = AppContextHolder.get().localPrefs.get();
            Editor editor = sharedPreferences.edit();
            if (update.isLocalClear() && update.clearLocal) {
                Iterator key = sharedPreferences.getAll().keySet().iterator();
                while (key.hasNext()) {
                    editor.remove((String) key.next());
                }
            }
            writeEntries(update.localEntries, editor);
            editor.apply();
        }
        // Bumped on every call, even when no entry was written.
        version++;
        if (update.resetTime) {
            remoteSetTime = System.currentTimeMillis();
            AppContextHolder.get().remotePrefs.get().edit().putLong("remsetlut", remoteSetTime).apply();
        }
        UiThreads.postToMain(new Runnable() {
            public void run() {
                AdManager.get().refresh(AppContext.get(), false);
            }
        });
    }

    /**
     * An entry is removed only when it both has the removal field and sets it true. Otherwise its
     * value is put under its key.
     */
    private static void writeEntries(List entries, Editor editor) {
        Set set = allowedKeys;
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            ProfileProto.Entry entry = (ProfileProto.Entry) it.next();
            if (set == null || set.contains(entry.key)) {
                if (!entry.isRemoval() || !entry.removal) {
                    editor.putString(entry.key, entry.value);
                } else {
                    editor.remove(entry.key);
                }
            }
        }
    }
}
