package unnamed;

/**
 * The app's services for objects that reach them without injection.
 */
final class AppServices {
    private AppServices() {
    }

    /** The players' events (NavigationRegistry.getItemEvents). */
    static grg<PlayerEvent> getPlayerEvents() {
        return AppHolder.instance.getNavigationRegistry().getItemEvents();
    }
}
