/*
 * Closes the AppSettings screen when the bound view is clicked, by calling finish on the activity
 * handed to the constructor.
 */
package unnamed;

import android.view.View;

import com.telvovia.stbemu.activities.AppSettings;

public final class AppSettingsCloseListener
        implements View.OnClickListener
{
    private final AppSettings settings;

    public AppSettingsCloseListener(AppSettings settings)
    {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view)
    {
        settings.finish();
    }
}
