/*
 * Click handler that casts the fragment's host to MainActivity and switches it to controls mode 0.
 * This is the counterpart of the mode 1 that ToolbarFragment's touch-controls button sets.
 */
package unnamed;

import android.view.View;

import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.gui.fragments.TouchControlFragment;

public final class TouchMenuClickListener
        implements View.OnClickListener
{

    private final TouchControlFragment fragment;

    public TouchMenuClickListener(final TouchControlFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v)
    {
        MainActivity activity = (MainActivity) fragment.v();
        activity.setControlsMode(0);
    }

}
