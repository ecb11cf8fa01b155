package unnamed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Adapter over appcompat-v7's android.support.v7.widget.Toolbar (28.0.0) for the members
 * ToolbarFragment calls under their obfuscated one-letter names; each hands on to the library's own.
 * The toolbar layout inflates this class.
 */
public class Toolbar extends android.support.v7.widget.Toolbar {

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** inflateMenu(int). */
    public final void a(int menuRes) {
        inflateMenu(menuRes);
    }

    /** showOverflowMenu(). */
    public final boolean d() {
        return showOverflowMenu();
    }
}
