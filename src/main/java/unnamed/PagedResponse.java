/*
 * Gson envelope whose js key carries the page itself.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PagedResponse<T> {

  @SerializedName(value = "js")
  @Expose
  public PagedData<T> js;

  public PagedResponse() {
  }
}
