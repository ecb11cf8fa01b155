package unnamed;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public final class GetSmbWorkGroupsResult {
    /**
     * Read from the "result" key and starts empty rather than null.
     */
    @JsonField(name = "result")
    public List<String> files = new ArrayList<>();
    @JsonField(name = "errMsg")
    public String errorMessage = "";
}
