/*
 * Holds a reply for Gson to serialize. A new instance gives result.status "ok" and an empty errMsg
 * unless its setters replace them.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import lombok.Data;

@Data
public final class ServiceControlResult {
    @SerializedName("result")
    private ResultData result = new ResultData();
    @SerializedName("errMsg")
    private String errMsg = "";

    public final class ResultData {
        @SerializedName("status")
        private String status = "ok";
    }
}
