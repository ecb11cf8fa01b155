package unnamed;

import com.telvovia.stbemu.activities.NewKeymapActivity;

/**
 * Injection setters that store the repository and controller in the activity's fields.
 */
public final class NewKeymapBinder
{
    public static void setRepository(NewKeymapActivity activity,
                            RemoteRepository repository)
    {
        activity.repository = repository;
    }

    public static void setController(NewKeymapActivity activity,
                                     TabManagerExt controller)
    {
        activity.controller = controller;
    }
}
