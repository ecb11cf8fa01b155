/*
 * Click handler that closes the first-start dialog activity by calling finish on it, without
 * opening any other screen in its place.
 */
package unnamed;

import android.view.View;

import com.telvovia.stbemu.activities.FirstStartDialogActivity;

public final class FirstStartCloseListener
        implements View.OnClickListener
{
    private final FirstStartDialogActivity activity;

    public FirstStartCloseListener(FirstStartDialogActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
