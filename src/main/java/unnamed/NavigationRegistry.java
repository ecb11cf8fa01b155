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

    /** getItemEvents, under the name the gSTB object uses. */
    default grg<PlayerEvent> playerEvents() {
        return getItemEvents();
    }
}
