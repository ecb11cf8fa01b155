/*
 * Gson model for one page of a list response. The empty items default applies only when the
 * constructor runs and the JSON has no data key.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public final class PagedData<T> {

  @SerializedName(value = "total_items")
  @Expose
  private Integer totalItems;

  @SerializedName(value = "max_page_items")
  @Expose
  private Integer maxPageItems;

  @SerializedName(value = "selected_item")
  @Expose
  private Integer selectedItem;

  @SerializedName(value = "cur_page")
  @Expose
  private Integer curPage;

  @SerializedName(value = "data")
  @Expose
  public List<T> items = new ArrayList<>();

  public PagedData() {
  }
}
