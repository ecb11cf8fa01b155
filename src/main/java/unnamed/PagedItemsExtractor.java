package unnamed;

import java.util.List;

/**
 * Returns the item list, which can be null when the reply contains a null data value.
 */
final class PagedItemsExtractor implements Mapper<PagedData<ChannelInfo>, List<ChannelInfo>> {

  static final Mapper<PagedData<ChannelInfo>, List<ChannelInfo>> INSTANCE = new PagedItemsExtractor();

  private PagedItemsExtractor() {
  }

  @Override
  public final List<ChannelInfo> apply(PagedData<ChannelInfo> data) {
    return data.items;
  }
}
