package unnamed;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Clip rectangle plus a save flag; all fields default to zero or false.
 */
@ToString
@EqualsAndHashCode
public class ClipConfig {

    @JsonName("x")
    private int x;
    @JsonName("y")
    private int y;
    @JsonName("width")
    private int width;
    @JsonName("height")
    private int height;
    @JsonName("save")
    private boolean save;
}
