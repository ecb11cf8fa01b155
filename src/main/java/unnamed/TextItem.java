/*
 * Gson model pairing a text with the js flag, stored as enabled.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TextItem
{
  @SerializedName(value = "text")
  @Expose
  private String text;

  @Expose
  @SerializedName(value = "js")
  public Boolean enabled;

  public TextItem() {
  }

  /**
   * Prints enabled under the id label, as in TextItem@99 {id: true, text: Hi}; null fields print
   * as null.
   */
  @Override
  public String toString() {
    return String.format("%s@%s {id: %s, text: %s}",
        getClass().getSimpleName(),
        hashCode(),
        enabled,
        text);
  }
}
