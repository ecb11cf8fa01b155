/*
 * Binds a two-view layout, a root FrameLayout and an ImageButton found by id, with nothing
 * observed. The constructor sets one dirty bit and requests a rebind. executeBindings() only
 * clears that bit, so both views are exposed for callers but never written here.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

public final class TouchControlBinding2 extends ViewDataBinding
{

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final FrameLayout container;
  public final ImageButton imageButton;
  private long mDirtyFlags = -1L;

  static
  {
    // The view with this id fills slot 1, which the constructor casts to ImageButton.
    sViewsWithIds.put(2131362301, 1);
  }

  public TouchControlBinding2(DataBindingComponent bindingComponent, View view)
  {
    super(bindingComponent, view, 0);
    // Two slots: the root in slot 0 and the id-mapped button in slot 1.
    Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
    this.imageButton = ((ImageButton)bindings[1]);
    this.container = ((FrameLayout)bindings[0]);
    this.container.setTag(null);
    setRootTag(view);
    synchronized (this)
    {
      // Any non-zero value makes hasPendingBindings() return true until the first pass.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L)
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
      mDirtyFlags = 0L;
      return;
    }
  }
}
