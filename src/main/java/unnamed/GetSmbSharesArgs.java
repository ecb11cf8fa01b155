/*
 * Gson-serialized argument that names one server under the JSON key "server".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public final class GetSmbSharesArgs {
    @SerializedName("server")
    public String server;
}
