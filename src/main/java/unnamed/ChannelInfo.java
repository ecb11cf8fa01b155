package unnamed;

/**
 * Only channelId, name and logo are read outside this class. %d in toString accepts a null id and
 * prints it as "null".
 */
public final class ChannelInfo {

  @JsonName(value = "id")
  public Integer channelId;

  @JsonName(value = "number")
  private Integer number;

  @JsonName(value = "name")
  public String name;

  @JsonName(value = "count")
  private String count;

  @JsonName(value = "status")
  private String status;

  @JsonName(value = "modified")
  private String modified;

  @JsonName(value = "logo")
  public String logo;

  @JsonName(value = "lock")
  private Integer lock;

  @JsonName(value = "open")
  private Integer open;

  public ChannelInfo() {
  }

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
