/*
 * Base for fragments that show the app toolbar and an on-screen remote. setupToolbar has the
 * subclass build its views, configures the toolbar with a MainMenuItemClickListener and registers
 * this fragment as click listener on each remote button. It then fills buttonActions and
 * subscribes to the data source's item states, copying each count into the view model. onClick
 * maps a clicked view id through buttonActions to a key code and hands it to the player
 * controller's key handler. k() disposes that subscription and unbinds the binding.
 */
package unnamed;

import com.telvovia.stbemu.R;
import static android.view.KeyEvent.KEYCODE_CHANNEL_DOWN;
import static android.view.KeyEvent.KEYCODE_CHANNEL_UP;
import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_DOWN;
import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
import static android.view.KeyEvent.KEYCODE_DPAD_UP;
import static android.view.KeyEvent.KEYCODE_HOME;
import static android.view.KeyEvent.KEYCODE_MEDIA_FAST_FORWARD;
import static android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE;
import static android.view.KeyEvent.KEYCODE_MEDIA_REWIND;
import static android.view.KeyEvent.KEYCODE_PAGE_DOWN;
import static android.view.KeyEvent.KEYCODE_PAGE_UP;
import static android.view.KeyEvent.KEYCODE_PROG_BLUE;
import static android.view.KeyEvent.KEYCODE_PROG_GREEN;
import static android.view.KeyEvent.KEYCODE_PROG_RED;
import static android.view.KeyEvent.KEYCODE_PROG_YELLOW;
import static android.view.KeyEvent.KEYCODE_VOLUME_DOWN;
import static android.view.KeyEvent.KEYCODE_VOLUME_UP;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.Menu;
import android.view.View;

import com.telvovia.stbemu.activities.MainActivity;
import com.annimon.stream.function.Supplier;
import io.reactivex.disposables.Disposable;

public abstract class ToolbarFragment extends Fragment
        implements View.OnClickListener, LifecycleListener {

    /**
     * Not assigned in this class; setupToolbar dereferences it right after initViews, so a
     * subclass's initViews has to set it.
     */
    protected Toolbar toolbar;
    protected MainMenuItemClickListener menuHandler;
    /**
     * Maps clicked view ids to holders whose get() yields the key code to send; created once per
     * fragment and filled by bindButtons.
     */
    protected ButtonMap<Integer, Integer> buttonActions = new ButtonMap<>();
    protected Boolean tabletLayout;

    /**
     * Null until setupToolbar subscribes; k() checks for null before disposing.
     */
    protected Disposable subscription = null;

    @Override
    public void a(final Context context)
    {
        super.a(context);
    }

    @Override
    public final void setupToolbar()
    {
        initViews();
        toolbar.setLogo(2131230811);
        toolbar.setTitle(b(R.string.app_name) + " (googleplay : 10110600)");
        toolbar.a(2131623936);

        final Menu menu = toolbar.getMenu();
        // The host from v() is cast to MainActivity, so any other host throws ClassCastException
        // here.
        menuHandler = new MainMenuItemClickListener((MainActivity) v(), menu);
        toolbar.setOnMenuItemClickListener(menuHandler);
        tabletLayout = ScreenUtils.isTablet(v().getWindowManager());
        bindButtons(getBinding().getRoot());
        if (tabletLayout) {
            final int DimensionInDp = 48;
            final float scale = z().getDisplayMetrics().density;
            final int dpAsPixels = (int) (scale * DimensionInDp + 0.5);
            (new Object[1])[0] = dpAsPixels;
            ScreenUtils.adjustForTablet(t());
        }

        // Counts are observed on MainScheduler before they touch the view model.
        // ObservableField.set notifies the field's own observers; notifyPropertyChanged(5) also
        // reaches listeners registered on the view model itself.
        subscription = getDataSource()
                .getItemStates()
                .observeOn(MainScheduler.get())
                .map(ItemState::getCount)
                .subscribe(count -> {
                    final PlayerViewModel viewModel = getViewModel();
                    viewModel.currentAction.set(count);
                    viewModel.notifyPropertyChanged(5);
                });
    }

    @Override
    public void h()
    {
        super.h();
    }

    @Override
    public void k()
    {
        super.k();
        // Disposing first stops counts from reaching a view model whose binding is released next;
        // the null check covers k() running without a prior setupToolbar.
        if (subscription != null) subscription.dispose();
        getBinding().unbind();
    }

    @Override
    public void onClick(View v)
    {
        final ButtonMap<Integer, Integer> map = buttonActions;
        Integer id = v.getId();
        Object value;

        // Ids with an entry use their holder; others fall back to defaultValue, built from 0 in
        // bindButtons. The miss is logged only when no default is set.
        if (!map.actions.containsKey(id)) {
            if (map.defaultValue != null) {
                value = map.defaultValue.get();
            } else {
                Logger2.error("STB data item '%s' not found!", id);
                value = null;
            }
        } else {
            value = map.actions.get(id).get();
        }

        int key = (Integer) value;
        // -1 marks buttons that are handled locally and send no key
        if (key == -1) {
            return;
        }
        // The key goes out only if the controller currently has a key handler; otherwise the click
        // has no effect.
        getPlayerController().getKeyHandler().ifPresent(handler -> handler.onKey(key));
    }

    public final Toolbar getToolbar()
    {
        return toolbar;
    }

    public final MainMenuItemClickListener getMenuHandler()
    {
        return menuHandler;
    }

    public final void showMenu()
    {
        // toolbar stays null until initViews sets it during setupToolbar, so an earlier call only
        // logs a warning.
        if (toolbar != null) {
            toolbar.d();
            ControlsOverlay.getInstance().showForTimeout();
        } else {
            Logger2.warn("Cannot show menu, toolbar doesn't exist!");
        }

    }

    protected abstract ViewDataBinding getBinding();

    protected abstract KeyboardHelper getPlayerController();

    protected abstract Player getDataSource();

    protected abstract void initViews();

    protected abstract PlayerViewModel getViewModel();

    private void bindButtons(final View layout)
    {
        // Each id here also gets an entry below, so every bound button has a mapping; the default
        // is reached only by other views routed to onClick.
        int[] viewIds = {
                2131361912,
                2131361911,
                2131361918,
                2131361928,
                2131361904,
                2131361901,

                2131361900,
                2131361892,
                2131361891,
                2131361913,

                2131361896,
                2131361906,
                2131361895,
                2131361930,

                2131361929,
                2131361915,
                2131361907,
                2131361931,

                2131361897,

                2131362301,

        };

        for (int id : viewIds) {
            // findViewById's result is used unchecked, so an id missing from the layout throws
            // NullPointerException.
            layout.findViewById(id).setOnClickListener(this);
        }
        int DEFAULT_VALUE = 0;
        buttonActions.defaultValue = new ValueHolder2<>(DEFAULT_VALUE);
        // The values are Android KeyEvent codes that onClick later passes to the key handler.
        buttonActions.put(2131361912, KEYCODE_DPAD_CENTER);
        buttonActions.put(2131361911, KEYCODE_DPAD_LEFT);
        buttonActions.put(2131361918, KEYCODE_DPAD_RIGHT);
        buttonActions.put(2131361928, KEYCODE_DPAD_UP);
        buttonActions.put(2131361904, KEYCODE_DPAD_DOWN);

        buttonActions.put(2131361901, KEYCODE_CHANNEL_UP);
        buttonActions.put(2131361900, KEYCODE_CHANNEL_DOWN);
        buttonActions.put(2131361892, KEYCODE_PAGE_UP);
        buttonActions.put(2131361891, KEYCODE_PAGE_DOWN);

        buttonActions.put(2131361915, KEYCODE_PROG_RED);
        buttonActions.put(2131361907, KEYCODE_PROG_GREEN);
        buttonActions.put(2131361931, KEYCODE_PROG_YELLOW);
        buttonActions.put(2131361897, KEYCODE_PROG_BLUE);

        buttonActions.put(2131361913, KEYCODE_MEDIA_PLAY_PAUSE);
        buttonActions.put(2131361896, KEYCODE_MEDIA_REWIND);
        buttonActions.put(2131361906, KEYCODE_MEDIA_FAST_FORWARD);
        buttonActions.put(2131361895, KEYCODE_HOME);

        buttonActions.put(2131361930, KEYCODE_VOLUME_UP);
        buttonActions.put(2131361929, KEYCODE_VOLUME_DOWN);

        final Integer touchKeysId = 2131362301;
        // Switches the host to controls mode 1 and yields -1, so this button sends no key.
        final Supplier showTouchControls = () -> {
            ((MainActivity) v()).setControlsMode(1);
            return -1;
        };
        // buttonActions persists across calls, so a second bindButtons run on this fragment finds
        // the touch entry from the first run. The exception is then logged, the method returns and
        // the earlier entry is kept.
        if (buttonActions.actions.containsKey(touchKeysId)) {
            try {
                throw new IllegalArgumentException("Button " + touchKeysId + " already exists");
            } catch (IllegalArgumentException e) {
                Logger2.logException(e);
                return;
            }
        }
        buttonActions.actions.put(touchKeysId, new ValueHolder2<>(showTouchControls));

    }

}
