/*
 * Binds a dialog button row: a LinearLayout root holding a negative button and a positive button,
 * with no data variables. Callers can get an instance from the static inflate helper, which
 * inflates the layout resource through DataBindingUtil and casts the result to this type. The
 * constructor maps three slots, sets one dirty bit and schedules a rebind, and executeBindings
 * clears that bit.
 */
package unnamed;

import com.telvovia.stbemu.R;
import android.databinding.DataBindingUtil;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

public final class DialogButtonsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The negative button maps to slot 1 and the positive button to slot 2, which is why the
        // constructor reads positiveButton from bindings[2].
        sViewsWithIds.put(R.id.negativeButton, 1);
        sViewsWithIds.put(R.id.positiveButton, 2);
    }
    // pending-binding flags
    private long dirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;
    public final Button positiveButton;
    public final Button negativeButton;

    public DialogButtonsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.positiveButton = (Button) bindings[2];
        this.negativeButton = (Button) bindings[1];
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

    public static DialogButtonsBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // attachToParent is false, so the inflated tree is not added to root; root only supplies
        // layout parameters, and the caller must add getRoot() to a parent itself.
        return (DialogButtonsBinding) DataBindingUtil.inflate(inflater, 2131558460, root, false, DataBindingUtil.getDefaultComponent());
    }

    // no observed fields
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
