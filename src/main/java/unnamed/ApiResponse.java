package unnamed;

/**
 * Base fields shared by every API response; subclasses add their own data field.
 */
public class ApiResponse {

    // Response code.
    @JsonKey("result")
    public int result;

    // Error pages.
    @JsonKey("pages/error")
    public ErrorPage pages;

    // API version.
    @JsonKey("api_ver")
    public int apiVersion;
}
