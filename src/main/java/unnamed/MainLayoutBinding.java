package unnamed;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

/**
 * Root binding for the main screen; it includes five child layouts and watches five observed
 * fields.
 */
public final class MainLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.b sIncludes =
            new ViewDataBinding.b(8);
    private static final SparseIntArray sViewsWithIds;
    static {
        // Includes hang under slot 1; names, slots 2 to 6 and layout ids must stay aligned by
        // position.
        sIncludes.a(1
                , new String[]{"webvideolayout", "ads_container", "screen_buttons_fragment_base", "touch_control_fragment_base", "partial_fragment_splash_screen"}
                , new int[]{2, 3, 4, 5, 6}
                , new int[]{2131558569, 2131558435, 2131558555, 2131558565, 2131558551});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listView, 7);
    }

    // pending-binding flags
    private long dirtyFlags = -1L;
    // views
    public final SimpleContainerBinding adsContainer;
    public final ListView listView;
    public final DrawerLayout drawerLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final ScreenButtonsBinding screenButtons;
    public final SplashScreenBinding splashScreen;
    public final TouchControlBinding touchControl;
    public final WebVideoLayoutBinding webVideoLayout;

    public MainLayoutBinding(BindingComponent bindingComponent, View root) {
        // 5 observed fields, each backed by one dirty bit (1, 2, 4, 8, 0x10).
        super(bindingComponent, root, 5);
        final Object[] bindings = a(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.adsContainer = (SimpleContainerBinding) bindings[3];
        // Registers the child so its root is tied to this binding.
        b(this.adsContainer);
        this.listView = (ListView) bindings[7];
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.screenButtons = (ScreenButtonsBinding) bindings[4];
        b(this.screenButtons);
        this.splashScreen = (SplashScreenBinding) bindings[6];
        b(this.splashScreen);
        this.touchControl = (TouchControlBinding) bindings[5];
        b(this.touchControl);
        this.webVideoLayout = (WebVideoLayoutBinding) bindings[2];
        b(this.webVideoLayout);

        a(root);
        synchronized (this) {
            // 32 is the bit above the five field bits, so a first pass runs without faking any
            // field change.
            dirtyFlags = 32L;
        }
        // Children are invalidated too, so each binds at the first pass.
        webVideoLayout.invalidateAll();
        adsContainer.invalidateAll();
        screenButtons.invalidateAll();
        touchControl.invalidateAll();
        splashScreen.invalidateAll();
        e();
    }

    // true while this or an included layout has pending bindings
    @Override
    public final boolean c() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in any include counts, so a parent pass is not skipped while a child still
        // waits.
        if (webVideoLayout.c()) {
            return true;
        }
        if (adsContainer.c()) {
            return true;
        }
        if (screenButtons.c()) {
            return true;
        }
        if (touchControl.c()) {
            return true;
        }
        if (splashScreen.c()) {
            return true;
        }
        return false;
    }

    @Override
    protected final boolean a(int localFieldId, int fieldId) {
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
        // Only field 0 of each observed object sets its dirty bit; other ids are ignored.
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
    protected final void b() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Each include runs its pending bindings after this one clears its own flags.
        ViewDataBinding.a(webVideoLayout);
        ViewDataBinding.a(adsContainer);
        ViewDataBinding.a(screenButtons);
        ViewDataBinding.a(touchControl);
        ViewDataBinding.a(splashScreen);
    }
}
