/*
 * Holds a playback request that Gson binds to JSON, with accessors from @Data. The stream and
 * track ids start at -1 and position starts at 0, so a key that is missing from the JSON keeps
 * that initial value.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import lombok.Data;

@Data
public class PlayConfig {
    @SerializedName("solution")
    private String solution;
    @SerializedName("uri")
    public String uri;
    @SerializedName("position")
    private int position = 0;
    @SerializedName("program")
    private int program = -1;
    @SerializedName("videoPID")
    private int videoPID = -1;
    @SerializedName("audioPID")
    public int audioPID = -1;
    @SerializedName("subtitlesPID")
    private int subtitlesPID = -1;
    @SerializedName("subtitlesFile")
    private int subtitlesFile = -1;
    @SerializedName("playStr")
    private String playStr;
    @SerializedName("proxy")
    private String proxy;
}
