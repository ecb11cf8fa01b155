package unnamed;

import lombok.Data;

/**
 * The -1 defaults on the selection fields mean unset. position starts at 0.
 */
@Data
public class PlayConfig {
    @JsonKey("solution")
    private String solution;
    @JsonKey("uri")
    public String uri;
    @JsonKey("position")
    private int position = 0;
    @JsonKey("program")
    private int program = -1;
    @JsonKey("videoPID")
    private int videoPID = -1;
    @JsonKey("audioPID")
    public int audioPID = -1;
    @JsonKey("subtitlesPID")
    private int subtitlesPID = -1;
    /**
     * Held as an int index like the PIDs, not as a path.
     */
    @JsonKey("subtitlesFile")
    private int subtitlesFile = -1;
    @JsonKey("playStr")
    private String playStr;
    @JsonKey("proxy")
    private String proxy;
}
