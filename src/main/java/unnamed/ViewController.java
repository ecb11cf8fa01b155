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
     * Dismiss currently visible dialogs.
     */
    void dismiss();

    /**
     * Hide the current view.
     */
    void hide();

    /**
     * Show a message dialog.
     * @param ctx Context
     * @param msg message string
     */
    void showMessage(Context ctx, String msg);

    /**
     * Show view by resource id.
     * @param ctx Context
     * @param resId resource id
     */
    void showView(Context ctx, int resId);

    /**
     * Post a runnable to UI thread.
     * @param r runnable
     */
    void post(Runnable r);

    /**
     * Get currently attached content view.
     * @return optional view
     */
    Optional<View> getView();

    /**
     * Get the attached dialog view.
     * @return optional dialog view
     */
    Optional<View> getContentView();
}
