/*
 * Receives property changes, either without a value or with a Long, Boolean or String, and events
 * identified by an integer id.
 */
package is.xyz.mpv;

public interface EventObserver {
    void eventProperty(String property);
    void eventProperty(String property, Long value);
    void eventProperty(String property, Boolean value);
    void eventProperty(String property, String value);
    void event(int id);
}
