package unnamed;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Two-button dialog binding; negative in slot 1, positive in slot 2.
 */
public final class DialogButtonsBinding extends ViewDataBinding {

    private static final ViewDataBinding.b sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.negativeButton, 1);
        sViewsWithIds.put(R.id.positiveButton, 2);
    }
    // pending-binding flags
    private long dirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;
    public final Button positiveButton;
    public final Button negativeButton;

    public DialogButtonsBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: root and the two buttons.
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Root tag cleared after lookup.
        this.rootLayout.setTag(null);
        this.positiveButton = (Button) bindings[2];
        this.negativeButton = (Button) bindings[1];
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

    public static DialogButtonsBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // Inflates with the default component and casts to this binding.
        return (DialogButtonsBinding) BindingInflater.inflate(inflater, 2131558460, root, BindingInflater.getDefaultComponent());
    }

    // no observed fields
    @Override
    protected final boolean a(int localFieldId, int fieldId) {
        return false;
    }
}
