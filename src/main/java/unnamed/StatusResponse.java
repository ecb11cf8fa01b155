/*
 * Gson model for the profile status object. StatusExtractor reads the public status; template and
 * info stay private.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class StatusResponse {

  @SerializedName(value = "template")
  @Expose
  private String template;

  @SerializedName(value = "info")
  @Expose
  private String info;

  @SerializedName(value = "status")
  @Expose
  public Integer status;

  public StatusResponse() {
  }
}
