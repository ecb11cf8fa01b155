package unnamed;

import java.util.HashMap;

/**
 * Maps route names and classes to player session types and creates sessions.
 */
public interface NavigationRegistry {

    PlayerSession wrap(PlayerSession playerSession);

    PlayerSession wrapAs(PlayerSession playerSession, Class<? extends PlayerSession> clazz);

    PlayerSession find(String str);

    HashMap<String, NavigationEntry> getRoutes();

    void register(Class<? extends PlayerSession> cls);

    void register(String str, int i, Class<? extends PlayerSession> cls);

    PlayerSession create(Class<? extends PlayerSession> cls);

    String getName();

    PlayerSession createDefault();

    void clear();

    grg<ItemState> getItemStates();

    grg<PlayerEvent> getItemEvents();

    /** getItemStates, under the name the gSTB object uses: it passes the state codes on to the page. */
    default grg<ItemState> playerEvents() {
        return getItemStates();
    }
}
