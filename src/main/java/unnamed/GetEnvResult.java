package unnamed;

import java.util.HashMap;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * The result map and errMsg start empty, never null.
 */
@ToString
@EqualsAndHashCode
public final class GetEnvResult {
    @JsonName("result")
    public Map<String, Object> result = new HashMap<>();
    @JsonName("errMsg")
    private String errMsg = "";
}
