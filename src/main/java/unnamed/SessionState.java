package unnamed;

import java.util.HashMap;

/**
 * Mutable session metadata; see SessionStateImpl for what reset clears.
 */
public interface SessionState {

    void reset();

    void setTitle(String str);

    void setMode(int i);

    HashMap<String, String> getExtras();

    void setName(String str);

    void setCount(int i);

    void setIndex(int i);

    void setTotal(int i);

    void setActive(boolean z);
}
