/*
 * Static access to services in the app graph for objects created outside injection;
 * AppHolder.instance is read again at each call.
 */
package unnamed;

/**
 * The app's services for objects that reach them without injection.
 */
final class AppServices {
    private AppServices() {
    }

    /** The players' state codes (NavigationRegistry.playerEvents), which the player object passes on to the page. */
    static grg<ItemState> getPlayerEvents() {
        return AppHolder.instance.getNavigationRegistry().playerEvents();
    }
}
