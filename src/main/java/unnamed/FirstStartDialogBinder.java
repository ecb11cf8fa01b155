package unnamed;

import com.telvovia.stbemu.activities.FirstStartDialogActivity;

public final class FirstStartDialogBinder
{
    /**
     * Injection setter that stores the component in the activity's settings field.
     */
    public static void setActivityValue(FirstStartDialogActivity activity, AppComponent3 settings)
    {
        activity.settings = settings;
    }
}
