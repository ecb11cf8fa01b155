/*
 * Binds a row made of an icon, a progress bar and a title text to a PlayerSettingsViewModel, and
 * rewrites only the views whose inputs changed. setViewModel() registers the model as observed
 * field 0 and sets bit 0x1. markDirtyFlag() maps the model's property ids to bits 0x2 to 0x10.
 * executeBindings() snapshots the flags, reads title, enabled and selectedIndex, and applies each
 * result only when that view's mask matches. inflate() creates the binding through
 * DataBindingUtil.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ItemProgressBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout container;
    public final ImageView icon;
    private final ProgressBar progressBar;
    private final TextView titleText;
    /**
     * Assigning this field directly skips updateRegistration() and the 0x1 bit, so no rebind
     * follows; setViewModel() does both.
     */
    public PlayerSettingsViewModel viewModel;
    
    /**
     * Bits: 0x1 model replaced, 0x2/0x4/0x8/0x10 model property ids 7/1/4/6, 0x20 initial full
     * pass.
     */
    private long mDirtyFlags;
    
    public ItemProgressBinding(final DataBindingComponent bindingComponent, final View view) {
        super(bindingComponent, view, 1);
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, view, 4, ItemProgressBinding.sIncludes, ItemProgressBinding.sViewsWithIds);
        this.progressBar = (ProgressBar)bindings[2];
        this.progressBar.setTag((Object)null);
        this.titleText = (TextView)bindings[3];
        this.titleText.setTag((Object)null);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag((Object)null);
        this.icon = (ImageView)bindings[1];
        this.icon.setTag((Object)null);
        this.setRootTag(view);
        synchronized (this) {
            // Every view mask below includes 0x20, so the first pass writes all four views.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
            case 0:
                return this.markDirtyFlag(fieldId);
        }
    }
    
    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CharSequence title = null;
        final PlayerSettingsViewModel viewModel = this.viewModel;
        int progress;
        int iconVisibility;
        int containerVisibility;
        // 0x3f covers every bit from 0x1 to 0x20; if none is set, the defaults below are never
        // applied, because each apply step tests a mask inside 0x3f.
        if ((dirtyFlags & 0x3fL) != 0x0L) {
            // The title mask 0x31 matches a new model, property 6, or the initial pass.
            if ((dirtyFlags & 0x31L) != 0x0L && viewModel != null) {
                title = (String)viewModel.title.get();
            }
            // The icon mask 0x25 matches a new model, property 1, or the initial pass.
            final long iconFlags = dirtyFlags & 0x25L;
            containerVisibility = 8;
            if (iconFlags != 0x0L) {
                if (iconFlags != 0x0L) {
                    // Bits 0x100 and 0x400 lie outside every mask tested below, so they do not
                    // change which views are written.
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                }
                // 8 is View.GONE; since the icon is only written under this same mask, it is
                // always set to GONE whenever it is updated.
                iconVisibility = 8;
            }
            else {
                iconVisibility = 0;
            }
            // The container mask 0x23 matches a new model, property 7, or the initial pass.
            final long visibleFlags = dirtyFlags & 0x23L;
            if (visibleFlags != 0x0L) {
                boolean visible;
                if (viewModel != null) {
                    visible = viewModel.enabled.get().booleanValue();
                }
                else {
                    // A null model counts as disabled, which leaves the container at GONE.
                    visible = false;
                }
                if (visibleFlags != 0x0L) {
                    dirtyFlags = visible ? dirtyFlags | 0x80L : dirtyFlags | 0x40L;
                }
                if (visible) {
                    containerVisibility = 0;
                }
            }
            else {
                containerVisibility = 0;
            }
            // Example: property 4 changes, so flags = 0x8; only the mask 0x29 matches, and only
            // setProgress runs.
            if ((dirtyFlags & 0x29L) != 0x0L && viewModel != null) {
                progress = viewModel.selectedIndex.get().intValue();
            }
            else {
                progress = 0;
            }
        }
        else {
            progress = 0;
            iconVisibility = 0;
            containerVisibility = 0;
        }
        final long backgroundFlags = dirtyFlags & 0x25L;
        int color;
        if (backgroundFlags != 0x0L) {
            // Context.getColor(int) exists from API 23; older versions read the color through
            // Resources.
            color = Build.VERSION.SDK_INT >= 23 ? this.icon.getContext().getColor(2131099812)
                    : this.icon.getResources().getColor(2131099812);
        }
        else {
            color = 0;
        }
        if ((dirtyFlags & 0x29L) != 0x0L) {
            this.progressBar.setProgress(progress);
        }
        if ((dirtyFlags & 0x31L) != 0x0L) {
            final CharSequence text = this.titleText.getText();
            // Skips the write when the new and old values are the same reference, or when the
            // title is null and the view is already empty.
            if (title != text && (title != null || text.length() != 0)) {
                if (title instanceof Spanned) {
                    // Spanned titles are compared with equals() so that the span data also takes
                    // part in the comparison.
                    if (!title.equals(text)) {
                        this.titleText.setText(title);
                    }
                }
                else {
                    // Only replace the text when its characters differ
                    boolean changed;
                    if ((title == null) != (text == null)) {
                        changed = true;
                    }
                    else if (title == null) {
                        changed = false;
                    }
                    else {
                        // Example: "Loop" against "Look" has the same length, so the loop runs and
                        // stops at index 3, where the characters differ; changed becomes true.
                        final int length = title.length();
                        changed = length != text.length();
                        for (int index = 0; !changed && index < length; index++) {
                            changed = title.charAt(index) != text.charAt(index);
                        }
                    }
                    if (changed) {
                        this.titleText.setText(title);
                    }
                }
            }
        }
        if ((dirtyFlags & 0x23L) != 0x0L) {
            this.container.setVisibility(containerVisibility);
        }
        if (backgroundFlags != 0x0L) {
            final ColorDrawable colorDrawable = new ColorDrawable(color);
            // setBackground() exists from API 16; older versions use the deprecated
            // setBackgroundDrawable().
            if (Build.VERSION.SDK_INT >= 16) {
                this.icon.setBackground(colorDrawable);
            }
            else {
                this.icon.setBackgroundDrawable(colorDrawable);
            }
            this.icon.setVisibility(iconVisibility);
        }
    }
    
    /**
     * Only property ids 0, 7, 1, 4 and 6 set a bit; any other id returns false, so no rebind is
     * scheduled.
     */
    private boolean markDirtyFlag(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 7) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 1) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 4) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 6) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    
    public final void setViewModel(final PlayerSettingsViewModel viewModel) {
        // Moves the observer for local field 0 onto the new model, so its later property changes
        // reach onFieldChange().
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    public static ItemProgressBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // attachToRoot is false, so the caller must add the returned root view to a parent itself.
        return (ItemProgressBinding)DataBindingUtil.inflate(layoutInflater, 2131558466, viewGroup, false, DataBindingUtil.getDefaultComponent());
    }
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
