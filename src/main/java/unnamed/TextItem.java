package unnamed;

public class TextItem
{
  @JsonName(value = "text")
  @JsonExposed
  private String text;

  @JsonExposed
  @JsonName(value = "js")
  public Boolean enabled;

  public TextItem() {
  }

  @Override
  public String toString() {
    // The id shown in this string is the enabled flag read from js.
    return String.format("%s@%s {id: %s, text: %s}",
        getClass().getSimpleName(),
        hashCode(),
        enabled,
        text);
  }
}
