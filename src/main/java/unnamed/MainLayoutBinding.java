/*
 * Binds the main screen: a DrawerLayout root, a CoordinatorLayout inside it, a ListView, and five
 * included layouts that each have their own binding. The constructor maps eight slots, registers
 * each included binding as a child, sets its own pending bit and invalidates every child before
 * scheduling one rebind. hasPendingBindings and executeBindings walk the children in the same
 * fixed order, so a pending child makes this binding report pending, and running this binding runs
 * each child.
 */
package unnamed;

import com.telvovia.stbemu.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

public final class MainLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 1 is the slot of the view that holds the includes, the CoordinatorLayout. The three
        // arrays give, in matching order, each include's name, the slot its child binding occupies
        // and its layout resource.
        sIncludes.setIncludes(1
                , new String[]{"webvideolayout", "ads_container", "screen_buttons_fragment_base", "touch_control_fragment_base", "partial_fragment_splash_screen"}
                , new int[]{2, 3, 4, 5, 6}
                , new int[]{2131558569, 2131558435, 2131558555, 2131558565, 2131558551});
        sViewsWithIds = new SparseIntArray();
        // The ListView takes slot 7, the last of the eight slots passed to mapBindings.
        sViewsWithIds.put(R.id.listView, 7);
    }

    // pending-binding flags
    private long dirtyFlags = -1L;
    // views
    public final AdsContainerBinding adsContainer;
    public final ListView listView;
    public final DrawerLayout drawerLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final ScreenButtonsBinding screenButtons;
    public final SplashScreenBinding splashScreen;
    public final TouchControlBinding touchControl;
    public final WebVideoLayoutBinding webVideoLayout;

    public MainLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 reserves five local observer slots, matching the ids 0 to 4 that onFieldChange
        // routes.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.adsContainer = (AdsContainerBinding) bindings[3];
        // setContainedBinding makes this binding the container of the included one, so the child's
        // own rebind requests go through this parent.
        setContainedBinding(this.adsContainer);
        this.listView = (ListView) bindings[7];
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.screenButtons = (ScreenButtonsBinding) bindings[4];
        setContainedBinding(this.screenButtons);
        this.splashScreen = (SplashScreenBinding) bindings[6];
        setContainedBinding(this.splashScreen);
        this.touchControl = (TouchControlBinding) bindings[5];
        setContainedBinding(this.touchControl);
        this.webVideoLayout = (WebVideoLayoutBinding) bindings[2];
        setContainedBinding(this.webVideoLayout);

        setRootTag(root);
        synchronized (this) {
            // 32 is the bit just above the five bits (1, 2, 4, 8 and 16) that onFieldChange sets.
            // It marks the first bind without standing for any observed field.
            dirtyFlags = 32L;
        }
        // Each child is invalidated so that its own first bind also runs when executeBindings
        // calls executeBindingsOn for it.
        webVideoLayout.invalidateAll();
        adsContainer.invalidateAll();
        screenButtons.invalidateAll();
        touchControl.invalidateAll();
        splashScreen.invalidateAll();
        requestRebind();
    }

    // true while this or an included layout has pending bindings
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Children are checked only when this binding's own flags are zero, and the first pending
        // child ends the check.
        if (webVideoLayout.hasPendingBindings()) {
            return true;
        }
        if (adsContainer.hasPendingBindings()) {
            return true;
        }
        if (screenButtons.hasPendingBindings()) {
            return true;
        }
        if (touchControl.hasPendingBindings()) {
            return true;
        }
        if (splashScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a change on local field 2 with field id 0 goes to onFieldChanged2, which ORs in
        // 4 and returns true. Any other field id, or a local id above 4, returns false.
        switch (localFieldId) {
            case 0:
                return onFieldChanged0(fieldId);
            case 1:
                return onFieldChanged1(fieldId);
            case 2:
                return onFieldChanged2(fieldId);
            case 3:
                return onFieldChanged3(fieldId);
            case 4:
                return onFieldChanged4(fieldId);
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

    private boolean onFieldChanged1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onFieldChanged2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onFieldChanged3(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onFieldChanged4(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    // clears the pending bindings and runs those of the included layouts
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // The flags are zeroed under the lock before the children run, so a change that
            // arrives during the child binds sets a fresh bit that stays pending.
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(webVideoLayout);
        ViewDataBinding.executeBindingsOn(adsContainer);
        ViewDataBinding.executeBindingsOn(screenButtons);
        ViewDataBinding.executeBindingsOn(touchControl);
        ViewDataBinding.executeBindingsOn(splashScreen);
    }
}
