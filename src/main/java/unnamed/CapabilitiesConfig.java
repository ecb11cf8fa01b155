/*
 * Gson-serialized set of capability flags. A newly constructed instance has video, audio and
 * subtitles on and everything else off, because nothing in the class changes these initial values.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public final class CapabilitiesConfig {
    @SerializedName("video")
    private boolean video = true;
    @SerializedName("audio")
    private boolean audio = true;
    @SerializedName("subtitles")
    private boolean subtitles = true;
    @SerializedName("teletext")
    private boolean teletext = false;
    /**
     * The JSON key "3d" cannot be a Java name because it starts with a digit, so the field is
     * named canPlay3d.
     */
    @SerializedName("3d")
    private boolean canPlay3d = false;
    @SerializedName("autoFrameRate")
    private boolean autoFrameRate = false;
    @SerializedName("timeShift")
    private boolean timeShift = false;
    @SerializedName("lowQuality")
    private boolean lowQuality = false;
}
