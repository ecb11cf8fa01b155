package unnamed;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * List panel binding: a list and an empty-state text under a root.
 */
public final class ListPanelBinding extends ViewDataBinding {

    private static final ViewDataBinding.b sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362269, 1);
        sViewsWithIds.put(2131361870, 2);
    }
    // pending-binding flags
    private long dirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;
    public final ListView itemList;
    public final TextView emptyText;

    public ListPanelBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: root, the text in 1 and the list in 2.
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemList = (ListView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Root tag cleared after lookup.
        this.rootLayout.setTag(null);
        this.emptyText = (TextView) bindings[1];
        a(root);
        synchronized (this) {
            // One pending rebind for the first pass.
            dirtyFlags = 1L;
        }
        e();
    }

    // true while bindings are pending
    @Override
    public final boolean c() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    // clears the pending bindings
    @Override
    protected final void b() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    // no observed fields
    @Override
    protected final boolean a(int localFieldId, int fieldId) {
        return false;
    }
}
