/*
 * Static setters that fill a handler's protected callback and settings fields from outside the
 * class.
 */
package unnamed;

public final class StalkerHandlerSetters {

  public static void setCallback(StalkerHandler handler, Playlist callback) {
    handler.callback = callback;
  }

  public static void setSettings(StalkerHandler handler, AppComponent3 arg1) {
    handler.settings = arg1;
  }
}
