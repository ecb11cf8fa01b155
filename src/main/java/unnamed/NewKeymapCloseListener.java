/*
 * Click handler that closes NewKeymapActivity by calling finish; it saves nothing itself and
 * ignores the clicked view.
 */
package unnamed;

import android.view.View;

import com.telvovia.stbemu.activities.NewKeymapActivity;

public final class NewKeymapCloseListener
        implements View.OnClickListener
{
    private final NewKeymapActivity activity;

    public NewKeymapCloseListener(NewKeymapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
