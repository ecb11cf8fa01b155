package unnamed;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public final class AudioTrackConfig {
    /**
     * JSON names differ from field names: languages is written as "lang".
     */
    @JsonName("pid")
    private final int pid;
    @JsonName("lang")
    private final String[] languages;
    @JsonName("type")
    private final int type;
    @JsonName("title")
    private final String title;

    /**
     * The type is always 3, whatever the caller passes.
     */
    public AudioTrackConfig(int pid, String[] languages, String title) {
        this.pid = pid;
        this.languages = languages;
        this.type = 3;
        this.title = title;
    }
}
