/*
 * Gson-mapped language entry that reads its code from the JSON key "code" and its name from the
 * key "name".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class LanguageInfo {
    @SerializedName("code")
    public String language;
    @SerializedName("name")
    private String name;
}
