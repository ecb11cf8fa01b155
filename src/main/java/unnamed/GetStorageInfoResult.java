package unnamed;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public final class GetStorageInfoResult {
    /**
     * Starts as an empty string, while result is only what the constructor is given.
     */
    @JsonField(name = "errMsg")
    private String errMsg = "";
    @JsonField(name = "result")
    private List<MountPointInfoJson> result;

    public GetStorageInfoResult(List<MountPointInfoJson> result) {
        this.result = result;
    }
}
