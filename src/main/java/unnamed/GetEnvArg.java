/*
 * Gson argument holding the variable names to look up, under the JSON key varList.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class GetEnvArg {
    @SerializedName("varList")
    public List<String> names = new ArrayList<>();
}
