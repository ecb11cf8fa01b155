/*
 * Gson model for one channel in a paged list, mapping JSON keys such as id, name and logo onto
 * fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class ChannelInfo {

  @SerializedName(value = "id")
  public Integer channelId;

  @SerializedName(value = "number")
  private Integer number;

  @SerializedName(value = "name")
  public String name;

  @SerializedName(value = "count")
  private String count;

  @SerializedName(value = "status")
  private String status;

  @SerializedName(value = "modified")
  private String modified;

  @SerializedName(value = "logo")
  public String logo;

  @SerializedName(value = "lock")
  private Integer lock;

  @SerializedName(value = "open")
  private Integer open;

  public ChannelInfo() {
  }

  /**
   * Prints only id and name, with the hash in decimal, as in ChannelInfo@12345 {id: 7, name:
   * News}; a null id prints as null.
   */
  @Override
  public final String toString() {
    return String.format(
        "%s@%s {id: %d, name: %s}",
        getClass().getSimpleName(),
        hashCode(),
        channelId,
        name);
  }
}
