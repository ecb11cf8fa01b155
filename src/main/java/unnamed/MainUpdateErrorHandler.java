/*
 * Reacts to a failed request for the update list by telling the user, choosing between a toast and
 * an alert dialog by the error type.
 */
package unnamed;

import com.telvovia.stbemu.activities.MainActivity;

import java.util.NoSuchElementException;
import android.support.v7.app.AlertDialog;
import io.reactivex.functions.Consumer;

public final class MainUpdateErrorHandler
        implements Consumer
{
    private final MainActivity activity;
    private final boolean showDetails;

    public MainUpdateErrorHandler(MainActivity activity, boolean showDetails)
    {
        this.activity = activity;
        this.showDetails = showDetails;
    }

    @Override
    public final void accept(Object obj)
    {
        MainActivity activity = this.activity;
        boolean showDetails = this.showDetails;
        // The value must be a Throwable; any other type makes this cast throw.
        Throwable throwable = (Throwable)obj;
        // When showDetails is true the error is passed over and nothing is shown.
        if (!showDetails)
        {
            // NoSuchElementException gets a short toast; every other error opens an alert with a
            // fixed message and one positive button whose null listener just closes it.
            if ((throwable instanceof NoSuchElementException))
            {
                DeviceUtils.showToast(activity, activity.getString(2131755077));
            }
            else
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getString(2131755447)).setMessage("Cannot get a list of updates!").setPositiveButton(activity.getString(2131755134), null);
                builder.create().show();
            }
        }
    }
}
