package unnamed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Api for providers
 */
public interface ProvidersApi {
    /**
     * Fetch providers list from Web
     */
    @GET("/api/v1/providers/list")
    Call<Object> fetchProviders();
    
    /**
     * Fetch portal list for specified provider
     *
     * @param provider - provider identifier
     */
    @GET("/api/v1/providers/portals/")
    Call<ErrorResponse> fetchPortals(@Query("provider") int provider);
}
