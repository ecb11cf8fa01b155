/*
 * Base for presenters that show toasts and one progress dialog, posting every UI action to the
 * main looper. The dialog lives in a static field, so all instances share it: showing a new one
 * first dismisses whatever is up, and hiding clears it.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public abstract class ProgressDialogPresenter implements ViewController {
    private static ProgressDialog progressDialog;
    protected Context context;
    private final StreamReader textReader;

    public ProgressDialogPresenter(Context context, StreamReader textReader) {
        this.context = context;
        this.textReader = textReader;
    }

    /**
     * Always posts, even when already on the main thread, so the work runs later; posts from one
     * thread run in order, so a show followed by a hide take effect in that order.
     */
    @Override
    public final void runOnMainThread(Runnable r) {
        Handler mainHandler = new Handler(context.getMainLooper());
        mainHandler.post(r);
    }

    @Override
    public final void showToast(Context ctx, String message) {
        runOnMainThread(() -> Toast.makeText(ctx, message, Toast.LENGTH_LONG).show());
    }

    @Override
    public final void showProgress(Context context, int messageResId) {
        // progress dialog title string resource
        String title = textReader.getStringResource(2131755478);
        String message = textReader.getStringResource(messageResId);
        showProgressDialog(context, title, message);
    }

    /**
     * synchronized covers only the posting; the check and replacement of the static dialog happen
     * inside the posted task, serialized by the main looper.
     */
    private synchronized void showProgressDialog(Context context, String title, String message) {
        runOnMainThread(() -> {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            progressDialog = ProgressDialog.show(context, title, message, true);
        });
    }

    @Override
    public final synchronized void hideProgress() {
        runOnMainThread(() -> {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            } else {
                Logger.log("Trying to hide invisible progress bar!");
            }
        });
    }
}
