/*
 * Holds one key event with its modifier flags and turns it into a JSON object, whose text is what
 * toString returns.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class KeyStroke {
    private boolean altKey;
    private boolean ctrlKey;
    private int keyCode;
    /**
     * keyCodeDown and whichDown go out as keyCodeKeyDown and whichKeyDown; the shorter
     * constructors copy keyCode and which into them.
     */
    private int keyCodeDown;
    private boolean shiftKey;
    private int which;
    private int whichDown;

    public KeyStroke(int keyCode, int which, int keyCodeDown, int whichDown, boolean altKey, boolean ctrlKey, boolean shiftKey) {
        this.altKey = false;
        this.ctrlKey = false;
        this.shiftKey = false;
        this.keyCode = keyCode;
        this.which = which;
        this.altKey = altKey;
        this.ctrlKey = ctrlKey;
        this.shiftKey = shiftKey;
        this.keyCodeDown = keyCodeDown;
        this.whichDown = whichDown;
    }

    public KeyStroke(int keyCode, int which, boolean altKey, boolean ctrlKey, boolean shiftKey) {
        this(keyCode, which, keyCode, which, altKey, ctrlKey, shiftKey);
    }

    public KeyStroke(int keyCode, int which) {
        // For example, new KeyStroke(13, 13).toString() gives keyCode 13, which 13, alt, ctrl and
        // shift false, and keyCodeKeyDown and whichKeyDown 13.
        this(keyCode, which, keyCode, which, false, false, false);
    }

    @Override
    public final String toString() {
        return toJson().toString();
    }

    private JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("keyCode", this.keyCode);
            jSONObject.put("which", this.which);
            jSONObject.put("alt", this.altKey);
            jSONObject.put("ctrl", this.ctrlKey);
            jSONObject.put("shift", this.shiftKey);
            jSONObject.put("keyCodeKeyDown", this.keyCodeDown);
            jSONObject.put("whichKeyDown", this.whichDown);
        } catch (JSONException e) {
            ExceptionLogger.log(e);
        }
        return jSONObject;
    }
}
