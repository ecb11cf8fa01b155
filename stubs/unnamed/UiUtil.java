package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Another name the AppBrain ad SDK's files use for UiThreads (SDK not served).
 */
final class UiUtil {
    private UiUtil() {
    }

    static Activity findActivity(Context context) {
        return UiThreads.findActivity(context);
    }

    static void postDelayed(Runnable action, long delayMillis) {
        UiThreads.postToMainDelayed(action, delayMillis);
    }
}
