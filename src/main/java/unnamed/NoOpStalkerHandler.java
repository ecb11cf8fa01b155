/*
 * Handler whose URL and response callbacks both do nothing.
 */
package unnamed;

import okhttp3.Response;

public final class NoOpStalkerHandler extends StalkerHandler {

  @Override
  public final void handleUrl(String url) {
    return ;
  }

  @Override
  public final void handleRequest(Response response, String body) {
    return ;
  }
}
