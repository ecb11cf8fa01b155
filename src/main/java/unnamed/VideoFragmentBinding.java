/*
 * Binds a layout whose root FrameLayout holds a SurfaceView, an ExoPlayer SubtitleView and a
 * TextView, all found by id. Nothing is observed, and executeBindings() only clears the flags.
 * AdsContainerBinding includes this layout, invalidates it together with itself and executes it
 * inside its own pass, so this binding's flags follow the parent's.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.SubtitleView;

public final class VideoFragmentBinding extends ViewDataBinding
{

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long dirtyFlags = -1L;
  public final TextView titleText2;
  public final SubtitleView subtitleView2;
  public final FrameLayout subtitleContainer2;
  public final SurfaceView videoSurface2;

  static
  {
    // These ids fill slots 1 to 3, which become videoSurface2, subtitleView2 and titleText2.
    sViewsWithIds.put(2131362347, 1);
    sViewsWithIds.put(2131362299, 2);
    sViewsWithIds.put(2131362349, 3);
  }

  public VideoFragmentBinding(DataBindingComponent bindingComponent, View view)
  {
    super(bindingComponent, view, 0);
    Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
    this.subtitleView2 = ((SubtitleView)bindings[2]);
    this.subtitleContainer2 = ((FrameLayout)bindings[0]);
    // Only the root has its tag cleared; the three id-mapped views keep theirs.
    this.subtitleContainer2.setTag(null);
    this.videoSurface2 = ((SurfaceView)bindings[1]);
    this.titleText2 = ((TextView)bindings[3]);
    setRootTag(view);
    invalidateAll();
  }

  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Also called from AdsContainerBinding.invalidateAll(), so the parent's hasPendingBindings()
      // stays true until this is cleared.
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
    return false;
  }
}
