/*
 * Hook for a list item moving to a new position; does nothing unless overridden.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public abstract class RecyclerViewCallback {

    public void onPositionChanged(RecyclerView list, RecyclerView.ViewHolder cell, int newPos) {
    }
}
