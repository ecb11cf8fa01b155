/*
 * Binds a list panel: a LinearLayout root holding a ListView and a TextView, both found by numeric
 * IDs, with no variables or observed fields. The constructor maps three slots, marks one pending
 * rebind and schedules it, and executeBindings only clears the flag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public final class ListPanelBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The TextView is registered at slot 1 and the ListView at slot 2, so the constructor
        // reads emptyText from bindings[1] and itemList from bindings[2]. If these numbers were
        // swapped, the casts in the constructor would throw ClassCastException.
        sViewsWithIds.put(2131362269, 1);
        sViewsWithIds.put(2131361870, 2);
    }
    // pending-binding flags
    private long dirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;
    public final ListView itemList;
    public final TextView emptyText;

    public ListPanelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemList = (ListView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText = (TextView) bindings[1];
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // true while bindings are pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    // clears the pending bindings
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    // no observed fields
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
