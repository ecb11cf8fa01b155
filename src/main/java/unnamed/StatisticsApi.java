package unnamed;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import okhttp3.ResponseBody;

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
    @FormUrlEncoded
    @POST("/api/v1/app_users/send-statistics")
    Call<ResponseBody> sendStatistics(@Field("uid") String uid,
                            @Field("f") String flavor,
                            @Field("pu") String pu,
                            @Field("av") int version,
                            @Field("mac") String mac,
                            @Field("c") String c_name,
                            @Field("p") String payload);
}
