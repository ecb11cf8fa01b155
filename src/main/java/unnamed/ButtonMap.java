/*
 * Maps key codes to actions, each wrapped in a ValueHolder2.
 */
package unnamed;

import java.util.HashMap;

public final class ButtonMap<I, R> {
    public HashMap<I, ValueHolder2<R>> actions = new HashMap();
    public ValueHolder2<R> defaultValue = null;

    public ButtonMap() {
    }

    /**
     * A key that is already present is rejected with IllegalArgumentException, so each key holds
     * exactly one action.
     */
    public final void put(I keyCode, R action) {
        if (this.actions.containsKey(keyCode)) {
            throw new IllegalArgumentException("Button " + keyCode + " already exists");
        } else {
            this.actions.put(keyCode, new ValueHolder2(action));
        }
    }
}
