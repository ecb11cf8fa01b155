package unnamed;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public final class GetSmbSharesArgs {
    /**
     * The JSON key is "server"; null until set.
     */
    @JsonField(name = "server")
    public String server;
}
