package unnamed;

/**
 * Envelope around the js object in portal replies; js is null when the field is missing.
 */
public final class PagedResponse<T> {

  @JsonName(value = "js")
  @JsonExposed
  public PagedData<T> js;

  public PagedResponse() {
  }
}
