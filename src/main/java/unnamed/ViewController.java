package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import com.annimon.stream.Optional;

/**
 * ViewController manages UI views and dialogs.
 */
public interface ViewController {

    /**
     * Attach activity to controller.
     * @param a Activity
     */
    void attach(Activity a);

    /**
     * Dismiss the visible progress dialog.
     */
    void hideProgress();

    /**
     * Open the settings screen.
     */
    void openSettings();

    /**
     * Show a message dialog.
     * @param ctx Context
     * @param msg message string
     */
    void showToast(Context ctx, String msg);

    /**
     * Show a progress dialog with the message of this string id.
     * @param ctx Context
     * @param resId resource id
     */
    void showProgress(Context ctx, int resId);

    /**
     * Post a runnable to UI thread.
     * @param r runnable
     */
    void runOnMainThread(Runnable r);

    /**
     * Get the attached activity's overlay view (menus anchor there).
     * @return optional view
     */
    Optional<View> getAnchorView();

    /**
     * Get the attached activity's player container.
     * @return optional container view
     */
    Optional<View> getContainerView();

    /**
     * The overlay view, under the name MainActivity uses.
     */
    default Optional<View> getOverlayLayer() {
        return getAnchorView();
    }

    /**
     * The player container, under the name MainActivity uses.
     */
    default Optional<View> getBaseLayer() {
        return getContainerView();
    }

    /**
     * The overlay view, under the name ZOrderBridge uses.
     */
    default Optional<View> getUpperLayer() {
        return getAnchorView();
    }

    /**
     * The player container, under the name ZOrderBridge uses.
     */
    default Optional<View> getLowerLayer() {
        return getContainerView();
    }

    /** The overlay view, which holds the portal's web views, under the name JsStbApi uses. */
    default Optional<View> getPortalView() {
        return getAnchorView();
    }

    /** The player container, under the name JsStbApi uses. */
    default Optional<View> getPlayerView() {
        return getContainerView();
    }

    /** runOnMainThread, under the name JsStbApi uses. */
    default void runOnUiThread(Runnable r) {
        runOnMainThread(r);
    }

    /** openSettings: the page's local configuration is the app's settings screen. */
    default void startLocalConfig() {
        openSettings();
    }

    /** A message of this string id. */
    default void showToast(Context ctx, int resId) {
        showToast(ctx, ctx.getString(resId));
    }

    /** showToast, under the name JsStbApi uses. */
    default void showMessage(Context ctx, String msg) {
        showToast(ctx, msg);
    }
}
