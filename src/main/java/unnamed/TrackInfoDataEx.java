/*
 * Extends TrackInfoData with a numeric audio type that the constructor derives from a MIME type
 * string. Gson also serializes the parent's pid, name and lang fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public final class TrackInfoDataEx extends TrackInfoData {
    @SerializedName("type")
    private final int type;

    public TrackInfoDataEx(final int id, final String name, final String[] languages, final String mimeType) {
        super(id, name, languages);
        // Maps the audio MIME type to a numeric track type; unknown or missing types map to 0
        int type;
        // A switch on a null String throws NullPointerException, so a null MIME type is caught
        // here first.
        if (mimeType == null) {
            type = 0;
        } else {
            switch (mimeType) {
                case "audio/mpeg":
                    type = 2;
                    break;
                case "audio/mpeg-L2":
                    type = 1;
                    break;
                case "audio/ac3":
                    type = 3;
                    break;
                case "audio/aac":
                    type = 4;
                    break;
                case "audio/pcm":
                    type = 5;
                    break;
                case "audio/ogg":
                    type = 6;
                    break;
                // All three DTS spellings share code 7. Matching is exact and case-sensitive, so a
                // value such as "audio/AAC" falls through to the default of 0.
                case "audio/vnd.dts":
                case "audio/vnd.dts.hd":
                case "audio/vnd.dts.hd;profile=lbr":
                    type = 7;
                    break;
                default:
                    type = 0;
            }
        }
        this.type = type;
    }
}
