package unnamed;

/**
 * An event a player publishes on its event stream (PlayerSession.getEvents), relayed by the
 * registry (NavigationRegistry.getItemEvents).
 */
public interface PlayerEvent {

    String getName();
}
