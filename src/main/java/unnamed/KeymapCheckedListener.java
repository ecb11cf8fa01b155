/*
 * Reloads the keymap list with the new checked state whenever the toggle changes.
 */
package unnamed;

import android.widget.CompoundButton;

import com.telvovia.stbemu.activities.KeymapActivity;

public final class KeymapCheckedListener
        implements CompoundButton.OnCheckedChangeListener
{
    private final KeymapActivity.KeymapFragment adapterOwner;

    public KeymapCheckedListener(KeymapActivity.KeymapFragment adapterOwner)
    {
        this.adapterOwner = adapterOwner;
    }

    /**
     * The adapter is read from the fragment's list view on each change and cast; any adapter other
     * than KeyMapAdapter makes the cast throw ClassCastException.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        ((KeyMapAdapter) adapterOwner.listView.getAdapter()).reload(isChecked);
    }
}
