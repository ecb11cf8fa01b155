/*
 * Gson model for the profile reply; ProfileJsExtractor reads js, and text stays private.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileResponse {

  @SerializedName(value = "js")
  @Expose
  public StatusResponse js;

  @SerializedName(value = "text")
  @Expose
  private String text;

  public ProfileResponse() {
  }
}
