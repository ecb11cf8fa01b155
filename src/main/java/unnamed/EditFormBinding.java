/*
 * Binds an edit form: a LinearLayout root with two text inputs, a hint label, a check box and save
 * and cancel buttons. All of them are found by numeric view IDs and exposed as fields. There are
 * no variables or observed fields, so the only state is one dirty bit, set in the constructor and
 * cleared when executeBindings runs on the rebind the constructor schedules.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class EditFormBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Six IDs map to slots 1 to 6. With slot 0 for the root, that gives the array length of 7
        // passed to mapBindings.
        sViewsWithIds.put(2131361996, 1);
        sViewsWithIds.put(2131361997, 2);
        sViewsWithIds.put(2131362004, 3);
        sViewsWithIds.put(2131362279, 4);
        sViewsWithIds.put(2131361898, 5);
        sViewsWithIds.put(2131361912, 6);
    }
    // pending-binding flags
    private long dirtyFlags = -1L;
    // views
    public final Button cancelButton;
    public final Button saveButton;
    public final EditText nameInput;
    public final EditText valueInput;
    public final TextView hintText;
    public final CheckBox enabledCheck;
    private final LinearLayout rootLayout;

    public EditFormBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Slots follow the registration order above rather than field order: slot 5 is saveButton,
        // slot 6 is cancelButton, slots 1 and 2 are the two inputs, slot 3 is the hint and slot 4
        // is the check box.
        this.saveButton = (Button) bindings[5];
        this.cancelButton = (Button) bindings[6];
        this.nameInput = (EditText) bindings[1];
        this.valueInput = (EditText) bindings[2];
        this.hintText = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.enabledCheck = (CheckBox) bindings[4];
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
