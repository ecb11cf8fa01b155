/*
 * Click handler that leaves the first-start dialog for the save and restore settings screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.telvovia.stbemu.activities.FirstStartDialogActivity;
import com.telvovia.stbemu.activities.SaveRestoreSettingsActivity;

public final class FirstStartOpenRestoreListener
        implements View.OnClickListener
{
    private final FirstStartDialogActivity activity;

    public FirstStartOpenRestoreListener(FirstStartDialogActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(activity, SaveRestoreSettingsActivity.class);
        // The new activity is started before finish, so the first-start dialog is taken off the
        // back stack and Back does not return to it.
        activity.startActivity(intent);
        activity.finish();
    }
}
