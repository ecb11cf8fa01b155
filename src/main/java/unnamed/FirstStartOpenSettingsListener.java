/*
 * Click handler that replaces the first-start dialog with the AppSettings screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.telvovia.stbemu.activities.AppSettings;
import com.telvovia.stbemu.activities.FirstStartDialogActivity;

public final class FirstStartOpenSettingsListener
        implements View.OnClickListener
{
    private final FirstStartDialogActivity activity;

    public FirstStartOpenSettingsListener(FirstStartDialogActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(activity, AppSettings.class);
        // Finishing right after the start keeps the dialog off the back stack, so leaving settings
        // does not bring it back.
        activity.startActivity(intent);
        activity.finish();
    }
}
