/*
 * Stateless shared mapper that unwraps the js page from a channel response; a null js empties the
 * Optional chain that uses it.
 */
package unnamed;

import com.annimon.stream.function.Function;

final class PagedJsExtractor implements Function<PagedResponse<ChannelInfo>, PagedData<ChannelInfo>> {

  static final Function<PagedResponse<ChannelInfo>, PagedData<ChannelInfo>> INSTANCE = new PagedJsExtractor();

  private PagedJsExtractor() {
  }

  @Override
  public final PagedData<ChannelInfo> apply(PagedResponse<ChannelInfo> response) {
    return response.js;
  }
}
