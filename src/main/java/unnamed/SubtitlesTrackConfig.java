package unnamed;

import lombok.RequiredArgsConstructor;
import lombok.Value;

@Value
@RequiredArgsConstructor
public final class SubtitlesTrackConfig {
    @JsonKey("pid")
    private final int pid;
    /**
     * The array reference is stored as given, so equality compares contents but the caller can
     * still mutate it.
     */
    @JsonKey("lang")
    private final String[] lang;
    @JsonKey("title")
    private final String title;
    /**
     * A final field with an initializer, so it stays out of the generated constructor and is
     * always "text".
     */
    @JsonKey("type")
    private final String type = "text";

}
