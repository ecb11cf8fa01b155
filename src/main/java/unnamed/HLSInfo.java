package unnamed;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public final class HLSInfo {
    @JsonField(name = "currentBitrate")
    private int currentBitrate;
    /**
     * Starts empty, so an absent list reads as no bitrates.
     */
    @JsonField(name = "bitrateList")
    private List<Integer> bitrateList = new ArrayList<>();
}
