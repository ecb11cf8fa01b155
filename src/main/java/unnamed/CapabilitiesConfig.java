package unnamed;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Defaults allow video, audio and subtitles; every other capability starts off.
 */
@ToString
@EqualsAndHashCode
public final class CapabilitiesConfig {
    @JsonName("video")
    private boolean video = true;
    @JsonName("audio")
    private boolean audio = true;
    @JsonName("subtitles")
    private boolean subtitles = true;
    @JsonName("teletext")
    private boolean teletext = false;
    /**
     * The JSON key is "3d" because a Java name cannot start with a digit.
     */
    @JsonName("3d")
    private boolean canPlay3d = false;
    @JsonName("autoFrameRate")
    private boolean autoFrameRate = false;
    @JsonName("timeShift")
    private boolean timeShift = false;
    @JsonName("lowQuality")
    private boolean lowQuality = false;
}
