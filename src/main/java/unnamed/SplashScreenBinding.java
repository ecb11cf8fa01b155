/*
 * Binds a layout made only of a root LinearLayout and writes no view properties. invalidateAll(),
 * called at the end of the constructor, sets bit 1 and requests a rebind. executeBindings() only
 * clears the flags, so hasPendingBindings() reports true until the first pass and false
 * afterwards, until invalidateAll() is called again.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public final class SplashScreenBinding extends ViewDataBinding
{
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final LinearLayout rootLayout;
  /**
   * Starts at -1, all bits set, so the binding counts as pending from construction onward.
   */
  private long mDirtyFlags = -1L;

  public SplashScreenBinding(DataBindingComponent bindingComponent, View view)
  {
    // No observable fields, so onFieldChange() never marks anything dirty.
    super(bindingComponent, view, 0);
    // One slot, no includes and no id table, so slot 0 holds the root view itself.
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
      // Any non-zero value is enough; there is only one bit to track.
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
  protected final void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
}
