/*
 * Stateless mapper, shared as INSTANCE, that pulls the item list out of a channel page for
 * Optional.map chains.
 */
package unnamed;

import java.util.List;
import com.annimon.stream.function.Function;

final class PagedItemsExtractor implements Function<PagedData<ChannelInfo>, List<ChannelInfo>> {

  static final Function<PagedData<ChannelInfo>, List<ChannelInfo>> INSTANCE = new PagedItemsExtractor();

  private PagedItemsExtractor() {
  }

  @Override
  public final List<ChannelInfo> apply(PagedData<ChannelInfo> data) {
    return data.items;
  }
}
