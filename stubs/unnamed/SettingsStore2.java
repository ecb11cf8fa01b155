package unnamed;

import android.content.SharedPreferences;

/**
 * Stands in for the AppBrain ad SDK's stored values (SDK not served): a SettingsEntry keeps a
 * snapshot in the SDK's preferences and asks for a new one (requestScores) when its own is older
 * than its maximum age.
 */
final class SettingsStore2 {
    private SettingsStore2() {
    }

    abstract static class SettingsEntry {
        private final String timeKey;
        private final long maxAgeMillis;

        SettingsEntry(String timeKey, long maxAgeMillis) {
            this.timeKey = timeKey;
            this.maxAgeMillis = maxAgeMillis;
        }

        protected abstract void writeSnapshot(SharedPreferences.Editor editor, Object snapshot);

        protected abstract Object loadSnapshot(SharedPreferences preferences);

        /** Asks for a new snapshot; the callback gets it. */
        protected abstract void requestScores(ResultCallback2 callback);

        /** The stored snapshot; a new one is asked for when it is older than the maximum age. */
        final Object getCurrent() {
            final SharedPreferences preferences = SdkCore.getInstance().preferences.getSharedPreferences();
            long age = System.currentTimeMillis() - preferences.getLong(timeKey, 0);
            if (age < 0 || age > maxAgeMillis) {
                preferences.edit().putLong(timeKey, System.currentTimeMillis()).apply();
                requestScores(new ResultCallback2() {
                    @Override
                    public void onResult(Object snapshot) {
                        SharedPreferences.Editor editor = preferences.edit();
                        writeSnapshot(editor, snapshot);
                        editor.apply();
                    }
                });
            }
            return loadSnapshot(preferences);
        }
    }
}
