package unnamed;

/**
 * The player registry under the name the menus, the media session and the screen buttons use;
 * PlayerManager is the one implementation.
 */
public interface Player extends NavigationRegistry {
}
