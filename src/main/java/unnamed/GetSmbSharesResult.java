package unnamed;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public final class GetSmbSharesResult {
    @JsonField(name = "result")
    public final Result result = new Result();

    /**
     * An inner, non-static class, so each instance is tied to its enclosing result and is created
     * along with it.
     */
    @ToString(includeFieldNames = true)
    @EqualsAndHashCode
    public final class Result {
        /**
         * Starts as null, unlike the other result types, which default to an empty string.
         */
        @JsonField(name = "errMsg")
        public String errMsg = null;
        @JsonField(name = "shares")
        public List<String> shares = new ArrayList<>();
        @JsonField(name = "serverIP")
        public String serverIp;
    }
}
