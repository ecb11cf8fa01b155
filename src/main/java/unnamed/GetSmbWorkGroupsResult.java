/*
 * Gson-mapped reply that holds group name strings under "result" and an error text under "errMsg",
 * which defaults to an empty string.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public final class GetSmbWorkGroupsResult {
    @SerializedName("result")
    public List<String> groups = new ArrayList<>();
    @SerializedName("errMsg")
    public String error = "";
}
