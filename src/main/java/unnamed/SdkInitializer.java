/*
 * Sets up the SDK on the first init call and refreshes its configurations on every call.
 */
package unnamed;

import android.content.Context;

public final class SdkInitializer {
    private static boolean initialized = false;
    private static boolean refreshDefaultConfig = true;

    public static void init(Context context) {
        // The one-time setup stores the application context, activates the holder and schedules
        // its initialization on the shared pool before the other components start.
        if (!initialized) {
            Context applicationContext = context.getApplicationContext();
            AppContext.context = applicationContext;
            AppContextHolder instance = AppContextHolder.getInstance();
            instance.mode = AppContextHolder.Mode.ACTIVE;
            BackgroundTask.executeOnPool(new AppContextHolderInitTask(instance));
            SessionTracker2.init();
            AdSdkSetup.init(context);
            initialized = true;
        }
        if (refreshDefaultConfig) {
            ConfigManager.getInstance().refresh();
        }
        ConfigManager.getSecondary().refresh();
        ConfigManager.getTertiary().refresh();
    }
}
