package unnamed;

/**
 * Api for providers
 */
public interface ProvidersApi {
    /**
     * Fetch providers list from Web
     */
    @ihx(a = "/api/v1/providers/list")
    ihc<Object> fetchProviders();
    
    /**
     * Fetch portal list for specified provider
     *
     * @param provider - provider identifier
     */
    @ihx(a = "/api/v1/providers/portals/")
    ihc<ErrorResponse> fetchPortals(@iil(a = "provider") int provider);
}
