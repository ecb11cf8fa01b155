/*
 * Lets the activity's window extend into a display cutout on the short edges.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Window set-up MainActivity runs after its content view: the full-screen window also covers a
 * display cutout.
 */
public final class WindowHelper {

    private WindowHelper() {
    }

    public static void apply(Activity activity) {
        // The cutout attribute exists only from API 28 onward, so older devices keep their default
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // The changed attributes take effect only once they are set back on the window.
            activity.getWindow().setAttributes(attributes);
        }
    }
}
