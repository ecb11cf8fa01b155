/*
 * Base for portal traffic handlers. It holds the shared list of recognised request fragments plus
 * the playlist and settings that subclasses write to, and injects itself through
 * AppHolder.instance on construction.
 */
package unnamed;

import okhttp3.Response;
import java.util.ArrayList;
import java.util.List;

public abstract class StalkerHandler {

  static List<String> KNOWN_REQUESTS = new ArrayList<>();

  protected Playlist callback;
  protected AppComponent3 settings;

  StalkerHandler() {
    AppHolder.instance.inject(this);
  }

  public abstract void handleUrl(String url);

  public abstract void handleRequest(Response response, String body);
}
