/*
 * Describes one track by pid, name and languages for Gson. @NonFinal keeps the class open so that
 * subclasses can add fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import lombok.RequiredArgsConstructor;
import lombok.Value;
import lombok.experimental.NonFinal;

@Value
@NonFinal
@RequiredArgsConstructor
public class TrackInfoData {
    @SerializedName("pid")
    private final int pid;
    @SerializedName("name")
    private final String name;
    @SerializedName("lang")
    private final String[] languages;
}
