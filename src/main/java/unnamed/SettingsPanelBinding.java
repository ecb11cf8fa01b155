/*
 * Binds a settings panel: a LinearLayout root with three TextViews, a Spinner, a CheckBox and four
 * buttons, all exposed as fields with no data variables. The constructor maps ten slots, sets one
 * dirty bit and schedules a rebind. executeBindings only clears that bit, so the binding does
 * nothing beyond holding typed references to the views.
 */
package unnamed;

import com.telvovia.stbemu.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

public final class SettingsPanelBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Nine IDs take slots 1 to 9 in this order, and the constructor reads each field from the
        // slot given here. For example, subtitleText is registered first, so it comes from
        // bindings[1] even though titleText is declared before it.
        sViewsWithIds.put(R.id.subtitleText, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.captionText, 3);
        sViewsWithIds.put(R.id.modeSpinner, 4);
        sViewsWithIds.put(R.id.optionCheck, 5);
        sViewsWithIds.put(R.id.rightButton, 6);
        sViewsWithIds.put(R.id.leftButton, 7);
        sViewsWithIds.put(R.id.actionButton, 8);
        sViewsWithIds.put(R.id.secondaryButton, 9);
    }
    // pending-binding flags
    private long dirtyFlags = -1L;
    // views
    public final Spinner modeSpinner;
    public final Button actionButton;
    public final Button secondaryButton;
    public final CheckBox optionCheck;
    /**
     * This field is private; callers reach the root through getRoot() from ViewDataBinding.
     */
    private final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;
    public final Button leftButton;
    public final Button rightButton;

    public SettingsPanelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 10 covers the nine registered views plus the root in slot 0. It must grow whenever
        // an ID is added above, or the new slot falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.modeSpinner = (Spinner) bindings[4];
        this.actionButton = (Button) bindings[8];
        this.secondaryButton = (Button) bindings[9];
        this.optionCheck = (CheckBox) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.subtitleText = (TextView) bindings[1];
        this.captionText = (TextView) bindings[3];
        this.leftButton = (Button) bindings[7];
        this.rightButton = (Button) bindings[6];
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
