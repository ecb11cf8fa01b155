/*
 * Walks up from testChild through its parents and returns true on reaching parent itself, so a
 * child equal to parent counts as a descendant. The walk returns false at a null child or a
 * non-View parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * ViewHierarchy contains static helper methods for View parent-child ancestry.
 */
public final class ViewHierarchy {

    public static boolean isDescendantOf(ViewGroup parent, View testChild) {
        View view = testChild;
        while (view != null) {
            if (view == parent) {
                return true;
            }
            ViewParent viewParent = view.getParent();
            if (!(viewParent instanceof View)) {
                return false;
            }
            view = (View) viewParent;
        }
        return false;
    }

}
