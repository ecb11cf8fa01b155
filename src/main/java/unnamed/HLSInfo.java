/*
 * Gson-mapped bitrate state for a stream: the current bitrate as an int and a list of bitrates
 * that starts empty.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public final class HLSInfo {
    @SerializedName("currentBitrate")
    private int currentBitrate;
    @SerializedName("bitrateList")
    private List<Integer> bitrateList = new ArrayList<>();
}
