package unnamed;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Root-only binding like SimpleContainerBinding, but without a public invalidateAll.
 */
public final class ContainerBinding extends ViewDataBinding {

    private static final ViewDataBinding.b sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // pending-binding flags
    private long dirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    public ContainerBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 1 slot: the root.
        final Object[] bindings = a(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
