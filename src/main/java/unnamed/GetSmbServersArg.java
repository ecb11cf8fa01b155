package unnamed;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString(includeFieldNames = true)
@EqualsAndHashCode
public class GetSmbServersArg {
    /**
     * The JSON key is "group"; null unless set by the caller or parser.
     */
    @JsonField(name = "group")
    public String group;
}
