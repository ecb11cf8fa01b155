/*
 * Gson-mapped reply that wraps a caller-supplied list of MountPointInfoJson under "result" beside
 * an "errMsg" that starts empty.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public final class GetStorageInfoResult {
    @SerializedName("errMsg")
    private String errMsg = "";
    @SerializedName("result")
    private List<MountPointInfoJson> result;

    /**
     * Stores the given list reference as is, so a null list stays null.
     */
    public GetStorageInfoResult(List<MountPointInfoJson> result) {
        this.result = result;
    }
}
