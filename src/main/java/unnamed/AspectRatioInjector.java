/*
 * Injects an AspectRatioActionProvider's dependencies by writing its fields directly:
 * setRatioListener puts the DataStore in dataStore, and setModeListener puts PlayerSettings in
 * settings. Each call overwrites the previous value.
 */
package unnamed;

import com.telvovia.stbemu.gui.menu.AspectRatioActionProvider;

public final class AspectRatioInjector
{

    public static void setRatioListener(final AspectRatioActionProvider actionProvider, final DataStore dataStore)
    {
        actionProvider.dataStore = dataStore;
    }

    public static void setModeListener(final AspectRatioActionProvider actionProvider, final PlayerSettings serviceHolder)
    {
        actionProvider.settings = serviceHolder;
    }

    /*
     * The names AppComponent2 calls; each hands on to the setter above.
     */

    public static void setDatabase(AspectRatioActionProvider target, DataStore value) {
        setRatioListener(target, value);
    }
}
