/*
 * Holds three error counters that Gson serializes under their field names. Each counter starts at
 * zero and changes only through the @Data setters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import lombok.Data;

@Data
public final class StatisticsConfig {
    @SerializedName("continuityErrors")
    private int continuityErrors = 0;
    @SerializedName("rtpErrors")
    private int rtpErrors = 0;
    @SerializedName("decodingErrors")
    private int decodingErrors = 0;
}
