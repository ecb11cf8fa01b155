/*
 * Binds a two-view layout, a root LinearLayout and a Button found by id, with nothing observed and
 * no expressions to evaluate. The constructor sets one dirty bit and requests a rebind.
 * executeBindings() only clears that bit, so hasPendingBindings() returns false after the first
 * pass.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public final class ButtonBarBinding2 extends ViewDataBinding
{

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final Button button;
  private final LinearLayout container;
  private long dirtyFlags = -1L;

  static
  {
    // The view with this id fills slot 1, which the constructor casts to Button.
    sViewsWithIds.put(2131361920, 1);
  }

  public ButtonBarBinding2(DataBindingComponent bindingComponent, View view)
  {
    super(bindingComponent, view, 0);
    Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
    this.button = ((Button)bindings[1]);
    this.container = ((LinearLayout)bindings[0]);
    this.container.setTag(null);
    setRootTag(view);
    synchronized (this)
    {
      // Any non-zero value makes hasPendingBindings() return true until the first pass runs.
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
