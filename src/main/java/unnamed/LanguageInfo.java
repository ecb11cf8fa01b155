package unnamed;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class LanguageInfo {
    /**
     * code is public, while name can be read only inside this class.
     */
    @JsonField(name = "code")
    public String code;
    @JsonField(name = "name")
    private String name;
}
