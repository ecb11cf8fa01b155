/*
 * Defers a call to showAuthDialog with a captured URL and response. The Integer status it is
 * handed is ignored.
 */
package unnamed;

import okhttp3.Response;
import com.annimon.stream.function.Consumer;

final class AuthDialogAction implements Consumer<Integer> {

  private final StalkerChannelHandler handler;
  private final String url;
  private final Response request;

  AuthDialogAction(StalkerChannelHandler handler, String newUrl, Response response) {
    this.handler = handler;
    this.url = newUrl;
    this.request = response;
  }

  /**
   * Runs only when the upstream Optional chain still holds a value.
   */
  @Override
  public final void accept(Integer status) {
    handler.showAuthDialog(url, request);
  }
}
