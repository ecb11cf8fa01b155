/*
 * A data-binding class for a layout that has no variables. The constructor maps the root frame and
 * the surface view once, and the class then tracks a single dirty flag. invalidateAll marks it
 * dirty and asks for a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.telvovia.stbemu.R;

/**
 * Binding of the web video layout (included by the main layout): a root frame holding the video
 * surface. No bound values.
 */
public final class WebVideoLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The surface is the only view with an id, so it is given binding index 1. The root, at
        // index 0, is found without an id.
        sViewsWithIds.put(R.id.surface, 1);
    }

    public final FrameLayout rootLayout;
    public final SurfaceView surfaceView;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to bit 1, and 0 means
     * nothing is pending.
     */
    private long dirtyFlags = -1L;

    public WebVideoLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings sets on the root while it maps the views.
        this.rootLayout.setTag(null);
        this.surfaceView = (SurfaceView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so executing only marks the binding clean.
            dirtyFlags = 0L;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a field change never asks for a rebind.
        return false;
    }
}
