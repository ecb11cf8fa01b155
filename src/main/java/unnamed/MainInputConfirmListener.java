/*
 * Dialog confirm handler that hands a profile, its URL input box and the dialog to
 * MainActivity.saveProfileUrl.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.telvovia.stbemu.activities.MainActivity;

public final class MainInputConfirmListener
        implements DialogInterface.OnClickListener
{
    private final MainActivity activity;
    private final ProfileData item;
    /**
     * The EditText itself is kept rather than its text, so saveProfileUrl sees whatever is typed
     * at click time.
     */
    private final EditText input;

    public MainInputConfirmListener(MainActivity activity, ProfileData item, EditText entry)
    {
        this.activity = activity;
        this.item = item;
        input = entry;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        activity.saveProfileUrl(item, input, dialog);
    }
}
