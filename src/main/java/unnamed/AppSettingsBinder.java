package unnamed;

import com.telvovia.stbemu.activities.AppSettings;

public final class AppSettingsBinder
{
    /**
     * Injection setter that stores the component in the activity's settings field.
     */
    public static void setSettingsValue(AppSettings settings, AppComponent3 component)
    {
        settings.settings = component;
    }

    /*
     * The names AppComponent2 calls; each hands on to the setter above.
     */

    public static void setComponent(AppSettings target, AppComponent3 value) {
        setSettingsValue(target, value);
    }
}
