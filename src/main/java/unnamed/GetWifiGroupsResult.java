/*
 * Gson-mapped reply that lists Wi-Fi groups under "result", each with ssid, auth, enc, signalInfo
 * and rfInfo strings, beside an errMsg that starts empty. Each Group is immutable once built and
 * takes its values through a Lombok all-args constructor. A nested Builder holds the mutable
 * public fields that are gathered before a Group is built.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public final class GetWifiGroupsResult {
    @SerializedName("errMsg")
    private String errMsg = "";
    /**
     * Final and pre-filled, so callers add entries to this list rather than replacing it.
     */
    @SerializedName("result")
    public final List<Group> groups = new ArrayList<>();

    /**
     * The generated constructor takes ssid, auth, enc, signalInfo and rfInfo in that order, so
     * adding or reordering fields changes every call site.
     */
    @ToString
    @EqualsAndHashCode
    @AllArgsConstructor
    public static final class Group {
        @SerializedName("ssid")
        private final String ssid;
        @SerializedName("auth")
        private final String auth;
        @SerializedName("enc")
        private final String enc;
        /**
         * The access point's BSSID.
         */
        @SerializedName("signalInfo")
        private final String signalInfo;
        @SerializedName("rfInfo")
        private final String rfInfo;

        /** The values GetWifiGroups gathers before it makes a Group. */
        public static final class Builder {
            /**
             * These names differ from Group's fields, and no method in this class turns a Builder
             * into a Group.
             */
            public String ssid;
            public String security;
            public String encryption;
            public String bssid;
            public String frequency;
        }
    }
}
