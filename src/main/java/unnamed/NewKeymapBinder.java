/*
 * Injects NewKeymapActivity's two dependencies by writing them into its fields; the methods
 * further down only forward to setRepository and setController under other names.
 */
package unnamed;

import com.telvovia.stbemu.activities.NewKeymapActivity;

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

    /*
     * The names AppComponent2 calls; each hands on to the setter above.
     */

    public static void setDatabase(NewKeymapActivity target, RemoteRepository value) {
        // Stores the RemoteRepository in the activity's repository field.
        setRepository(target, value);
    }

    public static void setTabManager(NewKeymapActivity target, TabManagerExt value) {
        // Puts the TabManagerExt into the activity's controller field.
        setController(target, value);
    }
}
