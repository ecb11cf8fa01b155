/*
 * Gson-mapped reply whose "result" object nests an error text, a list of share names and a server
 * IP. Lombok generates toString and equals/hashCode for both the outer and the nested class.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public final class GetSmbSharesResult {
    @SerializedName("result")
    public final Result result = new Result();

    /**
     * This is a non-static inner class, so each Result instance belongs to an enclosing
     * GetSmbSharesResult.
     */
    @ToString(includeFieldNames = true)
    @EqualsAndHashCode
    public final class Result {
        /**
         * Unlike the sibling result classes, this error starts as null rather than "".
         */
        @SerializedName("errMsg")
        public String error = null;
        @SerializedName("shares")
        public List<String> shares = new ArrayList<>();
        @SerializedName("serverIP")
        public String serverIp;
    }
}
