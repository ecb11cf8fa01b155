/*
 * Static helpers for the main thread and for Activity and screen checks: posting or running work
 * on a shared main-looper handler, thread-identity checks reported through Preconditions, and
 * lookups that walk contexts or views.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public final class UiThreads {
    private static final Handler MAIN_HANDLER;
    private static final ColorValue DARK_COLOR = new ColorValue(65435);
    private static final ColorValue DEFAULT_COLOR = new ColorValue(255);

    static {
        MAIN_HANDLER = new Handler(Looper.getMainLooper());
    }

    public static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity turns up; a context that is neither
        // yields null.
        while (!(context instanceof Activity)) {
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public static FrameLayout findContentLayout(Activity activity) {
        View findViewById = activity.findViewById(android.R.id.content);
        // Null when the content view is missing or is not a FrameLayout.
        if (findViewById instanceof FrameLayout) {
            return (FrameLayout) findViewById;
        }
        return null;
    }

    public static void assertUiThread() {
        Preconditions.checkState(isMainThread(), "Not on UI thread when expected to!");
    }

    public static boolean isMainThread() {
        // The calling thread is the main one exactly when its looper is the main looper; a thread
        // with no looper gives null and so false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static boolean isActivityGone(Activity activity) {
        // isDestroyed exists from API 17 and isChangingConfigurations from API 11, hence the
        // version checks; a destroyed, reconfiguring or finishing activity counts as gone.
        if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
            return true;
        }
        if (Build.VERSION.SDK_INT < 11 || !activity.isChangingConfigurations()) {
            return activity.isFinishing();
        }
        return true;
    }

    public static boolean isTablet(Context context) {
        // Masks the size bits (SCREENLAYOUT_SIZE_MASK is 15); 3 and 4 are the large and xlarge
        // size classes.
        int screenLayout = context.getResources().getConfiguration().screenLayout & 15;
        if (screenLayout == 4 || screenLayout == 3) {
            return true;
        }
        return false;
    }

    /** AdSdkSetup's init and dpToPx under the names the SDK's banner gives them. */
    public static void init(Context context) {
        AdSdkSetup.init(context);
    }

    public static int dpToPx(float dp) {
        return AdSdkSetup.dpToPx(dp);
    }

    public static void postToMain(Runnable action) {
        MAIN_HANDLER.post(action);
    }

    public static void postToMainDelayed(Runnable action, long delayMillis) {
        MAIN_HANDLER.postDelayed(action, delayMillis);
    }

    public static boolean runOnMain(Runnable action) {
        // Runs inline on the main thread and returns true; otherwise posts and returns false, so
        // the action has not run yet when the call returns.
        if (isMainThread()) {
            action.run();
            return true;
        }
        MAIN_HANDLER.post(action);
        return false;
    }

    public static void assertMainThread() {
        Preconditions.checkState(isMainThread(), "should be ui thread");
    }

    public static void assertWorkerThread() {
        Preconditions.checkState(!isMainThread(), "should be worker thread");
    }
}
