package unnamed;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

/**
 * Banner binding holding the ad view and its root layout.
 */
public final class AdBannerBinding extends ViewDataBinding {

    private static final ViewDataBinding.b sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.adView, 1);
    }
    // pending-binding flags
    private long dirtyFlags = -1L;
    // views
    public final AdView adView;
    public final LinearLayout rootLayout;

    public AdBannerBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 slots: root and the ad view.
        final Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Root tag cleared once the view is found.
        this.rootLayout.setTag(null);
        a(root);
        synchronized (this) {
            // One pending rebind so the first pass runs.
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
