/*
 * Binds a layout made of a LinearLayout root and one AdView, and exposes both views as fields with
 * no data variables. The constructor maps the view tree into an array, reads the two views from
 * their slots, sets one dirty bit and schedules a rebind. executeBindings then only resets that
 * bit, so hasPendingBindings reports true from construction until the first rebind runs.
 */
package unnamed;

import com.telvovia.stbemu.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

public final class AdBannerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The 1 is the slot in the mapBindings array where the AdView lands, because slot 0 is
        // always the root.
        sViewsWithIds.put(R.id.adView, 1);
    }
    // pending-binding flags
    private long dirtyFlags = -1L;
    // views
    public final AdView adView;
    public final LinearLayout rootLayout;

    public AdBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 2 slots: slot 0 holds the root and slot 1 holds the AdView registered
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[1];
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
