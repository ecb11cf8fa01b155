package unnamed;

/**
 * Its argument is the status that already passed the filter; the status value itself is not used.
 */
final class AuthDialogAction implements ValueAction<Integer> {

  private final StalkerChannelHandler handler;
  private final String url;
  private final HttpResponse request;

  AuthDialogAction(StalkerChannelHandler handler, String newUrl, HttpResponse response) {
    this.handler = handler;
    this.url = newUrl;
    this.request = response;
  }

  @Override
  public final void accept(Integer status) {
    handler.showAuthDialog(url, request);
  }
}
