/*
 * A route, made of its name and the PlayerSession class it opens.
 */
package unnamed;

public interface NavigationEntry {

    Class<? extends PlayerSession> getTarget();

    String getRouteName();
}
