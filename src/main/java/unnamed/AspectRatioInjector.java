package unnamed;

import com.telvovia.stbemu.gui.menu.AspectRatioActionProvider;

/**
 * Static setters that fill the provider's fields. They must run before the provider reads
 * dataStore or settings.
 */
public final class AspectRatioInjector
{

    public static void setRatioListener(final AspectRatioActionProvider actionProvider, final DataStore dataStore)
    {
        actionProvider.dataStore = dataStore;
    }

    public static void setModeListener(final AspectRatioActionProvider actionProvider, final ServiceHolder serviceHolder)
    {
        actionProvider.settings = serviceHolder;
    }

}
