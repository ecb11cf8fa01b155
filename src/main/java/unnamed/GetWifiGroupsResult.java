package unnamed;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public final class GetWifiGroupsResult {
    @JsonField(name = "errMsg")
    private String errMsg = "";
    @JsonField(name = "result")
    public final List<Result> data = new ArrayList<>();

    @ToString
    @EqualsAndHashCode
    @AllArgsConstructor
    @Builder(builderClassName = "ResultBuilder")
    public static final class Result {
        @JsonField(name = "ssid")
        private final String ssid;
        @JsonField(name = "auth")
        private final String auth;
        @JsonField(name = "enc")
        private final String enc;
        /**
         * The only numeric field; the others are strings taken as is from the JSON.
         */
        @JsonField(name = "signalInfo")
        private final int signalInfo;
        @JsonField(name = "rfInfo")
        private final String rfInfo;
    }
}
