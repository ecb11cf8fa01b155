package unnamed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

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
    @GET("/api/v1/updates/get-news")
    Call<FirmwareListResponse> getNews(@Query("ver") int version, @Query("flavor") String flavor,
                                      @Query("lang") String language);
    
    /**
     * Check updates from Web
     *
     * @param version  app version
     * @param flavor   app flavor
     * @param platform platform type
     * @param hash     hash
     */
    @GET("/api/v1/updates/check")
    Call<FirmwareListResponse> checkUpdates(@Query("ver") int version,
                                           @Query("flavor") String flavor,
                                           @Query("platform") String platform,
                                           @Query("hash") String hash);
    
    /**
     * Get update URL from Web
     *
     * @param updateHash update hash
     */
    @GET("/api/v1/updates/get-update-url")
    Call<ErrorResponse> getUpdateUrl(@Query("hash") String updateHash);
}
