package unnamed;

/**
 * A status value of 2 is what makes StalkerChannelHandler ask for a login.
 */
public final class StatusResponse {

  @JsonName(value = "template")
  @JsonExposed
  private String template;

  @JsonName(value = "info")
  @JsonExposed
  private String info;

  @JsonName(value = "status")
  @JsonExposed
  public Integer status;

  public StatusResponse() {
  }
}
