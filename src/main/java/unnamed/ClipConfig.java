/*
 * Gson maps the JSON keys x, y, width, height and save onto these fields. A new instance holds
 * zeros and false.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class ClipConfig {

    @SerializedName("x")
    private int x;
    @SerializedName("y")
    private int y;
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;
    @SerializedName("save")
    private boolean save;
}
