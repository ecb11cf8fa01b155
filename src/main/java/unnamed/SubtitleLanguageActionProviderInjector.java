package unnamed;

import com.telvovia.stbemu.gui.menu.SubtitleLanguageActionProvider;

/**
 * Sets the provider's playerManager. This must happen before the provider uses it.
 */
public final class SubtitleLanguageActionProviderInjector
{

    public static void setDataSource(
            final SubtitleLanguageActionProvider actionProvider,
            final Player playerManager
    )
    {
        actionProvider.playerManager = playerManager;
    }

    /*
     * The names AppComponent2 calls; each hands on to the setter above.
     */

    public static void setPlayerManager(SubtitleLanguageActionProvider target, Player value) {
        setDataSource(target, value);
    }
}
