package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a portal listing. The items list starts empty, so a reply with no data field gives
 * an empty list instead of null.
 */
public final class PagedData<T> {

  @JsonName(value = "total_items")
  @JsonExposed
  private Integer totalItems;

  @JsonName(value = "max_page_items")
  @JsonExposed
  private Integer maxPageItems;

  @JsonName(value = "selected_item")
  @JsonExposed
  private Integer selectedItem;

  @JsonName(value = "cur_page")
  @JsonExposed
  private Integer curPage;

  @JsonName(value = "data")
  @JsonExposed
  public List<T> items = new ArrayList<>();

  public PagedData() {
  }
}
