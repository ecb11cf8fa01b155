/*
 * May be called from any thread: runOnUiThread runs the toast at once on the UI thread, or posts
 * it there.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows a toast with a string of the app's resources on the activity's UI thread.
 */
final class ToastHelper {
    private ToastHelper() {
    }

    static void show(Activity activity, int duration, int resId) {
        activity.runOnUiThread(() -> Toast.makeText(activity, resId, duration).show());
    }
}
