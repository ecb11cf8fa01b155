package unnamed;

/**
 * Response whose data holds an error page URL.
 */
public final class ErrorResponse extends ApiResponse {

    /**
     * Shares the JSON key with FirmwareListResponse.data, but holds a different type.
     */
    @JsonKey("data")
    public ErrorData data;

    /**
     * Payload of an error response.
     */
    public static final class ErrorData {

        // Page URL.
        @JsonKey("url")
        public String url;
    }
}
