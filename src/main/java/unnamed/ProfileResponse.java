package unnamed;

public class ProfileResponse {

  @JsonName(value = "js")
  @JsonExposed
  public StatusResponse js;

  @JsonName(value = "text")
  @JsonExposed
  private String text;

  public ProfileResponse() {
  }
}
