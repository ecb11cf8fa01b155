package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.telvovia.stbemu.R;

/**
 * Screen-size helpers for the toolbar: tablet detection and the wider button row padding that
 * tablets get.
 */
public final class ScreenUtils {
    /** Smallest screen width, in dp, from which a screen counts as a tablet. */
    private static final int TABLET_MIN_WIDTH_DP = 600;
    /** Side padding of the controls row on a tablet, in dp. */
    private static final int TABLET_PADDING_DP = 48;

    private ScreenUtils() {
    }

    /** True when the display's smaller side is at least 600 dp. */
    public static boolean isTablet(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        float smallestSideDp = Math.min(metrics.widthPixels, metrics.heightPixels) / metrics.density;
        return smallestSideDp >= TABLET_MIN_WIDTH_DP;
    }

    /**
     * Pads the controls row of the activity behind the context by 48 dp on each side. A context
     * that is no activity, or an activity without the row, is left as it is.
     */
    public static void adjustForTablet(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        View controls = ((Activity) context).findViewById(R.id.controls_layout);
        if (controls != null) {
            int padding = (int) (context.getResources().getDisplayMetrics().density * TABLET_PADDING_DP + 0.5f);
            controls.setPadding(padding, controls.getPaddingTop(), padding, controls.getPaddingBottom());
        }
    }
}
