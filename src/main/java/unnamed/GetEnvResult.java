/*
 * Gson result mapping each looked-up name to its value under "result". An error message goes under
 * "errMsg", which starts as an empty string.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public final class GetEnvResult {
    @SerializedName("result")
    public Map<String, Object> values = new HashMap<>();
    @SerializedName("errMsg")
    private String errMsg = "";
}
