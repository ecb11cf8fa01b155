/*
 * Gson-serialized argument that carries the group name under the JSON key "group".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString(includeFieldNames = true)
@EqualsAndHashCode
public class GetSmbServersArg {
    @SerializedName("group")
    public String group;
}
