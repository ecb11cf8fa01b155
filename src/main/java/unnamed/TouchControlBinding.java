/*
 * Binds a layout made only of a root LinearLayout and writes no view properties. The constructor
 * ends by calling invalidateAll(), which sets bit 1 and requests a rebind. executeBindings() only
 * resets the flags to zero, so the binding stops reporting pending work after one pass.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public final class TouchControlBinding extends ViewDataBinding
{

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final LinearLayout rootLayout;
  /**
   * Starts at -1, all bits set, so the binding counts as pending from construction onward.
   */
  private long mDirtyFlags = -1L;

  public TouchControlBinding(DataBindingComponent bindingComponent, View view)
  {
    super(bindingComponent, view, 0);
    // One slot, no includes and no id table, so only the root view is bound.
    Object[] bindings = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);
    this.rootLayout = ((LinearLayout)bindings[0]);
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      long flags = this.mDirtyFlags;
      if (flags != 0L)
        return true;
    }
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No fields are observed, so no field change ever schedules a rebind.
    return false;
  }

  @Override
  protected final void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
    }
  }
}
