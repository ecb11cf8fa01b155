/*
 * Gson-mapped reply that holds a list of server strings under "result" and an error text under
 * "errMsg".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString(includeFieldNames = true)
@EqualsAndHashCode
public final class GetSmbServersResult {
    @SerializedName("result")
    public List<String> servers = new ArrayList<>();
    /**
     * Starts as an empty string rather than null, so it reads as "" when the JSON leaves out
     * errMsg.
     */
    @SerializedName("errMsg")
    public String error = "";
}
