/*
 * Server reply that adds, to the common fields, a data object holding one url string.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class ErrorResponse extends ApiResponse {

    @SerializedName("data")
    public ErrorData data;

    public static final class ErrorData {

        // Page URL.
        @SerializedName("url")
        public String url;
    }
}
