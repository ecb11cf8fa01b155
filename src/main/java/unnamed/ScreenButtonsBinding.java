/*
 * Binds a layout made only of a root LinearLayout, with nothing observed. invalidateAll(), called
 * from the constructor, sets bit 1 and requests a rebind. executeBindings() only clears that bit,
 * so hasPendingBindings() returns false after the first pass and no view is ever written.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public final class ScreenButtonsBinding extends ViewDataBinding
{

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final LinearLayout container;
  /**
   * Starts at -1, all bits set, so the binding counts as pending even before invalidateAll() runs.
   */
  private long dirtyFlags = -1L;

  public ScreenButtonsBinding(DataBindingComponent bindingComponent, View view)
  {
    super(bindingComponent, view, 0);
    // One slot, no includes and no id table: only the root view is bound.
    Object[] bindings = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);
    this.container = ((LinearLayout)bindings[0]);
    this.container.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  public final void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0L)
        return true;
      return false;
    }
  }

  @Override
  protected final void executeBindings()
  {
    synchronized (this)
    {
      dirtyFlags = 0L;
      return;
    }
  }

  @Override
  protected final boolean onFieldChange(int i, Object object, int j)
  {
    // No fields are observed, so no field change ever schedules a rebind.
    return false;
  }
}
