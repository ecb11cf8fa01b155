package unnamed;

/**
 * Returns the js field, which can be null; the optional chain then stops at this step.
 */
final class PagedJsExtractor implements Mapper<PagedResponse<ChannelInfo>, PagedData<ChannelInfo>> {

  static final Mapper<PagedResponse<ChannelInfo>, PagedData<ChannelInfo>> INSTANCE = new PagedJsExtractor();

  private PagedJsExtractor() {
  }

  @Override
  public final PagedData<ChannelInfo> apply(PagedResponse<ChannelInfo> response) {
    return response.js;
  }
}
