package unnamed;

/**
 * The "pages/error" object of an update-server reply (ApiResponse.pages). Nothing reads its
 * contents, so it declares no fields; Gson skips the object's members.
 */
public class ErrorPage {
}
