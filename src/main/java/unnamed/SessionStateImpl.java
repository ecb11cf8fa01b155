/*
 * Plain field store for SessionState; apart from getExtras, none of its values are read back here.
 */
package unnamed;

import java.util.HashMap;

public final class SessionStateImpl implements SessionState {
    private String title;
    private int mode;
    private int count;
    private String name;
    private int index;
    private int total;
    private HashMap<String, String> extras;
    private boolean active;

    /**
     * The strings start empty, the ints at 0 and extras as an empty map.
     */
    public SessionStateImpl() {
        title = "";
        name = "";
        extras = new HashMap();
        active = false;
    }

    @Override
    public final void reset() {
        // Clears only title, count and name; mode, index, total, active and extras keep their
        // values.
        title = "";
        count = 0;
        name = "";
    }

    @Override
    public final void setMode(int i) {
        mode = i;
    }

    @Override
    public final void setTitle(String str) {
        title = str;
    }

    @Override
    public final void setName(String str) {
        name = str;
    }

    @Override
    public final void setCount(int i) {
        count = i;
    }

    @Override
    public final void setIndex(int i) {
        index = i;
    }

    @Override
    public final void setTotal(int i) {
        total = i;
    }

    @Override
    public final HashMap<String, String> getExtras() {
        // The live map is returned, so callers add extras straight into this state.
        return extras;
    }

    @Override
    public final void setActive(boolean z) {
        active = z;
    }
}
