/*
 * Binds a layout whose root view is a Toolbar and exposes that view as a public field; nothing is
 * observed. invalidateAll() sets bit 1 and requests a rebind, and executeBindings() only clears
 * it, so each pass leaves the Toolbar untouched.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public final class ToolbarBinding extends ViewDataBinding
{

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private long dirtyFlags = -1L;
  public final Toolbar toolbar;

  public ToolbarBinding(DataBindingComponent bindingComponent, View view)
  {
    super(bindingComponent, view, 0);
    // One slot, no includes and no id table, so slot 0 is the root Toolbar.
    Object[] bindings = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);
    this.toolbar = ((Toolbar)bindings[0]);
    this.toolbar.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Any non-zero value makes hasPendingBindings() return true until the next pass.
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
  protected final boolean onFieldChange(int i, Object object, int j)
  {
    return false;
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
}
