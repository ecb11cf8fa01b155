/*
 * Binds the player controls: a LinearLayout root, a RelativeLayout of controls, many buttons, one
 * included toolbar binding and a PlayerViewModel variable. setViewState registers the model on
 * observer slot 1, stores it, sets dirty bit 2 and schedules a rebind, and later model changes
 * arrive through onFieldChange. executeBindings copies and clears the flags. When any of bits 2, 4
 * or 8 is set, it picks a poster drawable from the model's current action and applies it, and on
 * every run it executes the toolbar's bindings.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.databinding.DataBindingUtil;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class PlayerControlsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(23);
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root that contains the include; the toolbar binding occupies slot 2 and
        // comes from the listed layout resource.
        sIncludes.setIncludes(0
                , new String[]{"toolbar"}
                , new int[]{2}
                , new int[]{2131558563});
        sViewsWithIds = new SparseIntArray();
        // Twenty IDs fill slots 3 to 22. With the root at 0, posterImage at 1 and the toolbar at
        // 2, that makes the 23 slots passed to mapBindings.
        sViewsWithIds.put(2131362219, 3);
        sViewsWithIds.put(2131361895, 4);
        sViewsWithIds.put(2131361901, 5);
        sViewsWithIds.put(2131361900, 6);
        sViewsWithIds.put(2131361911, 7);
        sViewsWithIds.put(2131361892, 8);
        sViewsWithIds.put(2131361891, 9);
        sViewsWithIds.put(2131361912, 10);
        sViewsWithIds.put(2131361930, 11);
        sViewsWithIds.put(2131361929, 12);
        sViewsWithIds.put(2131361918, 13);
        sViewsWithIds.put(2131361928, 14);
        sViewsWithIds.put(2131361904, 15);
        sViewsWithIds.put(2131361896, 16);
        sViewsWithIds.put(2131361906, 17);
        sViewsWithIds.put(2131361915, 18);
        sViewsWithIds.put(2131361907, 19);
        sViewsWithIds.put(2131361931, 20);
        sViewsWithIds.put(2131361897, 21);
        sViewsWithIds.put(2131362301, 22);
    }

    /**
     * Assigning this field directly sets no dirty bit and registers no observer. setViewState does
     * both, so the poster refreshes on the rebind that call schedules.
     */
    public PlayerViewModel viewState;
    // pending-binding flags
    private long dirtyFlags = -1L;
    // views
    public final Button audioButton;
    public final Button aspectButton;
    public final Button favButton;
    public final Button lockButton;
    public final ImageButton playButton;
    public final ToolbarBinding toolbarBinding;
    public final Button subtitleButton;
    public final ImageButton speedButton;
    public final Button commentButton;
    public final Button infoButton;
    public final Button rateButton;
    public final ImageButton reportButton;
    public final Button volumeButton;
    public final ImageButton backButton;
    public final ImageButton fullscreenButton;
    public final ImageButton muteButton;
    public final ImageButton nextButton;
    public final Button previousButton;
    public final Button rewindButton;
    public final Button shareButton;
    public final ImageButton posterImage;
    public final RelativeLayout controlsLayout;
    public final LinearLayout rootLayout;

    public PlayerControlsBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves observer slots 0 and 1, which onFieldChange routes.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.aspectButton = (Button) bindings[4];
        this.reportButton = (ImageButton) bindings[16];
        this.speedButton = (ImageButton) bindings[21];
        this.volumeButton = (Button) bindings[6];
        this.rewindButton = (Button) bindings[5];
        this.rateButton = (Button) bindings[15];
        this.fullscreenButton = (ImageButton) bindings[17];
        this.playButton = (ImageButton) bindings[19];
        this.previousButton = (Button) bindings[7];
        this.shareButton = (Button) bindings[10];
        this.subtitleButton = (Button) bindings[9];
        this.audioButton = (Button) bindings[8];
        this.posterImage = (ImageButton) bindings[1];
        this.posterImage.setTag(null);
        this.muteButton = (ImageButton) bindings[18];
        this.favButton = (Button) bindings[13];
        this.lockButton = (Button) bindings[14];
        this.infoButton = (Button) bindings[12];
        this.commentButton = (Button) bindings[11];
        this.nextButton = (ImageButton) bindings[20];
        this.controlsLayout = (RelativeLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageButton) bindings[22];
        this.toolbarBinding = (ToolbarBinding) bindings[2];
        setContainedBinding(this.toolbarBinding);

        setRootTag(root);
        synchronized (this) {
            // 8 is a bit outside the 1, 2 and 4 that the observers set, but it falls inside the
            // 0xe mask, so the first executeBindings applies the poster.
            dirtyFlags = 8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    // true while this or the toolbar has pending bindings
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public final void setViewState(PlayerViewModel viewState) {
        // updateRegistration on slot 1 replaces any listener held for a previously set model, so
        // later changes on this model reach onFieldChanged1.
        updateRegistration(1, viewState);
        this.viewState = viewState;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChanged0(fieldId);
            case 1:
                return onFieldChanged1(fieldId);
            default:
                return false;
        }
    }

    private boolean onFieldChanged0(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * A model change with field id 0 sets bit 2, and one with id 5 sets bit 4. Both bits fall
     * inside the 0xe mask checked by executeBindings, so either one refreshes the poster.
     */
    private boolean onFieldChanged1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        if (fieldId == 5) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    // sets the poster icon from the current action, then runs the toolbar's bindings
    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then clearing the flags under the lock means a change made while the
            // bind runs sets a new bit instead of being erased.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Drawable posterDrawable = null;
        int currentAction = 0;
        PlayerViewModel viewState = this.viewState;
        // 0xe keeps bits 2, 4 and 8. Example: after setViewState the flags are 2, and 2 & 0xe = 2,
        // so the poster is recomputed. If only bit 1 were set, 1 & 0xe = 0 and the poster is left
        // as it is.
        long changedFlags = dirtyFlags & 0xeL;
        if (changedFlags != 0L) {
            if (viewState != null) {
                // With no model, currentAction stays 0 and posterDrawable stays null.
                currentAction = viewState.currentAction.get().intValue();
            }
            if (viewState != null) {
                int drawableId;
                // actions 4 to 6 use the alternate icon
                switch (currentAction) {
                    case 4:
                    case 5:
                    case 6:
                        // Example: currentAction 5 selects this drawable, while 0, 3 or 7 fall
                        // through to the default.
                        drawableId = 2131231164;
                        break;
                    default:
                        drawableId = 2131231163;
                        break;
                }
                // The drawable is loaded with the context that the model itself holds.
                posterDrawable = ContextCompat.getDrawable(viewState.context, drawableId);
            }
        }
        if (changedFlags != 0L) {
            // When a masked bit is set but viewState is null, this call clears the poster by
            // setting a null drawable.
            posterImage.setImageDrawable(posterDrawable);
        }
        // The toolbar is bound on every run, whatever the mask.
        executeBindingsOn(toolbarBinding);
    }

    public static PlayerControlsBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // attachToParent is false, so the caller must add getRoot() to a parent itself.
        return (PlayerControlsBinding) DataBindingUtil.inflate(inflater, 2131558465, root, false, DataBindingUtil.getDefaultComponent());
    }
}
