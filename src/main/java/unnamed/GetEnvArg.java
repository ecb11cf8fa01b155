package unnamed;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * Names of the environment variables requested.
 */
@Data
public class GetEnvArg {
    @JsonName("varList")
    public List<String> varList = new ArrayList<>();
}
