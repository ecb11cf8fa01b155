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

    /*
     * The names AppComponent2 calls; each hands on to the setter above.
     */

    public static void setComponent(FirstStartDialogActivity target, AppComponent3 value) {
        setActivityValue(target, value);
    }
}
