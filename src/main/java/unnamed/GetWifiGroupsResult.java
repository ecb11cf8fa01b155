package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public final class GetWifiGroupsResult {
    @SerializedName("errMsg")
    private String errMsg = "";
    @SerializedName("result")
    public final List<Result> data = new ArrayList<>();

    @ToString
    @EqualsAndHashCode
    @AllArgsConstructor
    @Builder(builderClassName = "ResultBuilder")
    public static final class Result {
        @SerializedName("ssid")
        private final String ssid;
        @SerializedName("auth")
        private final String auth;
        @SerializedName("enc")
        private final String enc;
        /**
         * The only numeric field; the others are strings taken as is from the JSON.
         */
        @SerializedName("signalInfo")
        private final int signalInfo;
        @SerializedName("rfInfo")
        private final String rfInfo;
    }
}
