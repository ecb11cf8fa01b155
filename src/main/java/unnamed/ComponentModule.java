package unnamed;

/**
 * The app graph's module for the player settings (ComponentProvider reads them from the profile
 * store). It holds no state; AppComponent2.Builder makes one when none is given.
 */
public final class ComponentModule {
}
