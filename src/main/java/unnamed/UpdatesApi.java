package unnamed;

/**
 * Api for updates
 */
public interface UpdatesApi {
    /**
     * Get news from Web
     *
     * @param version  app version
     * @param flavor   app flavor
     * @param language which language to use
     */
    @ihx(a = "/api/v1/updates/get-news")
    ihc<FirmwareListResponse> getNews(@iil(a = "ver") int version, @iil(a = "flavor") String flavor,
                                      @iil(a = "lang") String language);
    
    /**
     * Check updates from Web
     *
     * @param version  app version
     * @param flavor   app flavor
     * @param platform platform type
     * @param hash     hash
     */
    @ihx(a = "/api/v1/updates/check")
    ihc<FirmwareListResponse> checkUpdates(@iil(a = "ver") int version,
                                           @iil(a = "flavor") String flavor,
                                           @iil(a = "platform") String platform,
                                           @iil(a = "hash") String hash);
    
    /**
     * Get update URL from Web
     *
     * @param updateHash update hash
     */
    @ihx(a = "/api/v1/updates/get-update-url")
    ihc<ErrorResponse> getUpdateUrl(@iil(a = "hash") String updateHash);
}
