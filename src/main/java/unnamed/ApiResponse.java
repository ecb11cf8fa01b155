/*
 * Gson maps the fields every server reply shares: its result code, error page and API version.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    // Response code.
    @SerializedName("result")
    public int result;

    // Error pages.
    @SerializedName("pages/error")
    public ErrorPage pages;

    // API version.
    @SerializedName("api_ver")
    public int apiVersion;
}
