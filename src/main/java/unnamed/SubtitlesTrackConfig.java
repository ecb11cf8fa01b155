/*
 * Describes one immutable subtitle track for Gson. The constructor takes pid, lang and title, and
 * type is always "text" for constructed instances.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import lombok.RequiredArgsConstructor;
import lombok.Value;

@Value
@RequiredArgsConstructor
public final class SubtitlesTrackConfig {
    @SerializedName("pid")
    private final int pid;
    @SerializedName("lang")
    private final String[] lang;
    @SerializedName("title")
    private final String title;
    @SerializedName("type")
    private final String type = "text";

}
