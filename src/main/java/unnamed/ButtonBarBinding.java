/*
 * Binds a button bar: a LinearLayout root holding three buttons found by numeric view IDs, with no
 * data variables or observed fields. The constructor maps the tree into a four-slot array, reads
 * the buttons out by slot, sets one dirty bit and schedules a rebind. executeBindings only clears
 * that bit.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public final class ButtonBarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each put pairs a view ID with its slot in the mapBindings array, and slot 0 is reserved
        // for the root. Slots 1 to 3 here therefore fill the array of length 4 that the
        // constructor allocates.
        sViewsWithIds.put(2131361903, 1);
        sViewsWithIds.put(2131361917, 2);
        sViewsWithIds.put(2131361902, 3);
    }
    // pending-binding flags
    private long dirtyFlags = -1L;
    // views
    public final Button cancelButton;
    public final Button okButton;
    public final Button helpButton;
    private final LinearLayout rootLayout;

    public ButtonBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Slots are read by the numbers registered above, not in field order: slot 3 is
        // cancelButton, slot 1 is okButton and slot 2 is helpButton.
        this.cancelButton = (Button) bindings[3];
        this.okButton = (Button) bindings[1];
        this.helpButton = (Button) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
