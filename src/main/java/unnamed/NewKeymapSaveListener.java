/*
 * Click handler for the keymap editor's save control; it calls saveKeymap on the activity and
 * ignores the view.
 */
package unnamed;

import android.view.View;

import com.telvovia.stbemu.activities.NewKeymapActivity;

public final class NewKeymapSaveListener
        implements View.OnClickListener
{
    private final NewKeymapActivity activity;

    public NewKeymapSaveListener(NewKeymapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.saveKeymap();
    }
}
