package unnamed;

import lombok.Data;

/**
 * All counters start at zero and are plain ints.
 */
@Data
public final class StatisticsConfig {
    @JsonKey("continuityErrors")
    private int continuityErrors = 0;
    @JsonKey("rtpErrors")
    private int rtpErrors = 0;
    @JsonKey("decodingErrors")
    private int decodingErrors = 0;
}
