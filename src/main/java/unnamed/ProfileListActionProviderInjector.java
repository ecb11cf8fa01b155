/*
 * Injects a ProfileListActionProvider's dependencies by assigning its fields directly; go by the
 * field each setter writes. setOnSelect fills settings, setOnRefresh fills playback, setOnChoose
 * fills dataStore and setOnDelete fills connectionManager.
 */
package unnamed;

import com.telvovia.stbemu.gui.menu.ProfileListActionProvider;

public final class ProfileListActionProviderInjector
{

    public static void setOnSelect(final ProfileListActionProvider actionProvider, final PlayerSettings serviceHolder)
    {
        actionProvider.settings = serviceHolder;
    }

    public static void setOnRefresh(final ProfileListActionProvider actionProvider, final ProfileRepository repository)
    {
        actionProvider.playback = repository;
    }

    public static void setOnChoose(final ProfileListActionProvider actionProvider, final DataStore dataStore)
    {
        actionProvider.dataStore = dataStore;
    }

    public static void setOnDelete(final ProfileListActionProvider actionProvider, final ServerConfig serverConfig)
    {
        actionProvider.connectionManager = serverConfig;
    }

    /*
     * The names AppComponent2 calls; each hands on to the setter above.
     */

    public static void setOnDatabase(ProfileListActionProvider target, DataStore value) {
        // Same effect as setOnChoose: the DataStore lands in the provider's dataStore field.
        setOnChoose(target, value);
    }

    /**
     * Same effect as setOnDelete: the ServerConfig lands in connectionManager.
     */
    public static void setOnNavigate(ProfileListActionProvider target, ServerConfig value) {
        setOnDelete(target, value);
    }
}
