/*
 * Gson-serialized description of one audio track, with its pid, language codes, type code and
 * title, written under short JSON keys.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public final class AudioTrackConfig {
    @SerializedName("pid")
    private final int pid;
    @SerializedName("lang")
    private final String[] languages;
    @SerializedName("type")
    private final int type;
    @SerializedName("title")
    private final String title;

    public AudioTrackConfig(int pid, String[] languages, String title) {
        this.pid = pid;
        this.languages = languages;
        // Every instance gets type 3; the constructor gives callers no way to choose it.
        this.type = 3;
        this.title = title;
    }
}
