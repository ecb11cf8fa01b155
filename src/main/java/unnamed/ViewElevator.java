/*
 * Applies view elevation through one strategy, chosen when the eagerly built singleton is
 * constructed. From Lollipop on it forwards to ViewCompat.setElevation; below that the call does
 * nothing. getInstance().setElevation delegates to whichever strategy was picked.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.os.Build;
import android.view.View;

public final class ViewElevator
{
    interface ElevationImpl{
        void apply(View view, float elevation);
    }

    /**
     * True exactly when the constructor picked LollipopElevation; this class does not reassign
     * impl after construction.
     */
    boolean useNative;
    ElevationImpl impl;
    static final ViewElevator INSTANCE = new ViewElevator();

    static final class LollipopElevation implements ElevationImpl {

        @Override
        public final void apply(final View view, final float elevation)
        {
            ViewCompat.setElevation(view, elevation);
        }

    }

    static final class LegacyElevation implements ElevationImpl {

        @Override
        public final void apply(final View view, final float elevation)
        {
            //no-op
        }

    }

    private ViewElevator()
    {
        // SDK_INT is fixed for the process, so checking it once here is enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            useNative = true;
            impl = new LollipopElevation();
        } else {
            useNative = false;
            impl = new LegacyElevation();
        }
    }

    public static ViewElevator getInstance()
    {
        return INSTANCE;
    }

    public final void setElevation(final View view, final float elevation)
    {
        impl.apply(view, elevation);
    }

}
