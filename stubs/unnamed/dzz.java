package unnamed;

import com.google.gson.JsonParseException;

/**
 * Stands in for Gson's com.google.gson.JsonSyntaxException under its obfuscated name; dzn's
 * fromJson (a) throws it in place of the JsonSyntaxException it wraps.
 */
public class dzz extends JsonParseException {
    /**
     * Takes only a cause, while Gson's JsonSyntaxException also has message constructors.
     */
    public dzz(Throwable cause) {
        super(cause);
    }
}
