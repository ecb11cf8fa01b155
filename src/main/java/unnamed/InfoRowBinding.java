/*
 * Binds a label and value row: a LinearLayout root with two TextViews, exposed as fields with no
 * data variables. The static inflate helper builds one from its layout resource through
 * DataBindingUtil. The constructor maps three slots, sets one dirty bit and schedules a rebind,
 * and executeBindings does nothing but clear that bit.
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
import android.widget.LinearLayout;
import android.widget.TextView;

public final class InfoRowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // labelText goes to slot 1 and valueText to slot 2, matching the indexes the constructor
        // reads; slot 0 is the root.
        sViewsWithIds.put(R.id.labelText, 1);
        sViewsWithIds.put(R.id.valueText, 2);
    }
    // pending-binding flags
    private long dirtyFlags = -1L;
    // views
    public final TextView valueText;
    public final TextView labelText;
    public final LinearLayout rootLayout;

    public InfoRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.valueText = (TextView) bindings[2];
        this.labelText = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Marks one pending rebind so the first frame runs executeBindings() once.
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

    public static InfoRowBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // Passing false for attachToParent leaves the row detached. root only supplies layout
        // parameters, so the caller must add getRoot() to a parent itself.
        return (InfoRowBinding) DataBindingUtil.inflate(inflater, 2131558427, root, false, DataBindingUtil.getDefaultComponent());
    }

    // no observed fields
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
