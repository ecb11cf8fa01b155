package unnamed;

import com.telvovia.stbemu.gui.menu.AudioLanguageActionProvider;

/**
 * Sets the provider's playerManager. This must happen before the provider uses it.
 */
public final class AudioLanguageActionProviderInjector
{

    public static void setDataSource(final AudioLanguageActionProvider actionProvider,
                                     final Player playerManager
    )
    {
        actionProvider.playerManager = playerManager;
    }

    /*
     * The names AppComponent2 calls; each hands on to the setter above.
     */

    public static void setPlayerManager(AudioLanguageActionProvider target, Player value) {
        setDataSource(target, value);
    }
}
