package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class FragmentFactory {

    public Fragment instantiate(Context context, String className, Bundle arguments) {
        // Subclasses may override this; the default passes the context, class name and arguments
        // unchanged to Fragment.instantiate.
        return Fragment.instantiate(context, className, arguments);
    }

    /**
     * Lookup hook for views the host owns; FragmentHost returns null by default.
     */
    public abstract View findViewById(int id);
    public abstract boolean isActive();
}
