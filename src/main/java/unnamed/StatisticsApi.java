package unnamed;

/**
 * Api for statistics
 */
public interface StatisticsApi {
    /**
     * Send statistics to server
     *
     * @param uid     user id
     * @param flavor  app flavor
     * @param version app version
     * @param mac     device mac
     */
    @ihw
    @iig(a = "/api/v1/app_users/send-statistics")
    ihc<gzk> sendStatistics(@ihu(a = "uid") String uid,
                            @ihu(a = "f") String flavor,
                            @ihu(a = "pu") String pu,
                            @ihu(a = "av") int version,
                            @ihu(a = "mac") String mac,
                            @ihu(a = "c") String c_name,
                            @ihu(a = "p") String payload);
}
