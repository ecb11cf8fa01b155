/*
 * Binds a layout whose root FrameLayout includes the video-fragment layout and holds two more
 * FrameLayouts found by id. It keeps the included VideoFragmentBinding in step with its own state:
 * invalidateAll() and hasPendingBindings() both reach into the child. executeBindings() clears the
 * local flags and then runs the child in the same pass. No view property is set here; the flags
 * only record that a pass is due.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public final class AdsContainerBinding extends ViewDataBinding
{
  /**
   * Sized for the four binding slots; only slot 0, the root, declares an include.
   */
  private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final FrameLayout fragmentContainer;
  public final FrameLayout overlayFrame;
  public final FrameLayout rootFrame;
  public final VideoFragmentBinding videoFragment;
  private long mDirtyFlags = -1L;

  static
  {
    // The root's one include produces a binding object in slot 1, which is cast to
    // VideoFragmentBinding below.
    sIncludes.setIncludes(0, new String[] { "partial_video_fragment" }, new int[] { 1 }, new int[] { 2131558552 });
    // The views with these ids fill slots 2 and 3, which become overlayFrame and
    // fragmentContainer.
    sViewsWithIds.put(2131362353, 2);
    sViewsWithIds.put(2131362042, 3);
  }

  public AdsContainerBinding(DataBindingComponent bindingComponent, View view)
  {
    // One local field is observed. onFieldChange() marks bit 0x1 for property 0 of it.
    super(bindingComponent, view, 1);
    Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
    this.fragmentContainer = ((FrameLayout)bindings[3]);
    this.rootFrame = ((FrameLayout)bindings[0]);
    this.rootFrame.setTag(null);
    this.videoFragment = ((VideoFragmentBinding)bindings[1]);
    setContainedBinding(this.videoFragment);
    this.overlayFrame = ((FrameLayout)bindings[2]);
    setRootTag(view);
    // Must come after videoFragment is assigned, because invalidateAll() calls into it.
    invalidateAll();
  }

  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 0x2 marks a full rebind and bit 0x1 is left for field changes; any non-zero value
      // makes hasPendingBindings() return true.
      this.mDirtyFlags = 2L;
    }
    this.videoFragment.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L)
        return true;
    }
    if (this.videoFragment.hasPendingBindings())
      return true;
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch (localFieldId)
    {
    default:
      return false;
    case 0:
    }
    // Reached only for local field 0, after the switch falls through.
    return markDirtyFlag(fieldId);
  }

  private boolean markDirtyFlag(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags = (0x1 | this.mDirtyFlags);
        return true;
      }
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
    executeBindingsOn(this.videoFragment);
  }
}
