/*
 * Click handler that passes the click on to NewKeymapActivity.onActionClick; the clicked view
 * itself is not used.
 */
package unnamed;

import android.view.View;

import com.telvovia.stbemu.activities.NewKeymapActivity;

public final class NewKeymapActionListener
        implements View.OnClickListener
{
    private final NewKeymapActivity activity;

    public NewKeymapActionListener(NewKeymapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.onActionClick();
    }
}
