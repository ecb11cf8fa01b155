/*
 * Maps a layout resource id to a new binding object for an already inflated view. Each call
 * constructs a fresh binding of the class paired with that layout and hands it the binding
 * component and the view. Only the listed layouts have bindings; any other id gives null. Nothing
 * is kept between calls, so binding the same view twice gives two separate binding objects.
 */
package android.databinding;

import android.view.View;

import com.telvovia.stbemu.R;

import unnamed.AdBannerBinding;
import unnamed.AdsContainerBinding;
import unnamed.ButtonBarBinding;
import unnamed.ButtonBarBinding2;
import unnamed.ContainerBinding;
import unnamed.DialogButtonsBinding;
import unnamed.EditFormBinding;
import unnamed.InfoRowBinding;
import unnamed.ItemProgressBinding;
import unnamed.ListPanelBinding;
import unnamed.MainLayoutBinding;
import unnamed.PlayerControlsBinding;
import unnamed.PlayerSettingsBinding;
import unnamed.ScreenButtonsBinding;
import unnamed.SettingsPanelBinding;
import unnamed.SimpleContainerBinding;
import unnamed.SplashScreenBinding;
import unnamed.ToolbarBinding;
import unnamed.TouchControlBinding;
import unnamed.TouchControlBinding2;
import unnamed.VideoFragmentBinding;
import unnamed.WebVideoLayoutBinding;

/**
 * The app's layout-to-binding table (the data binding compiler generates it): the binding class
 * of each layout that has one.
 */
class DataBinderMapper {

    /**
     * The binding class is picked only by layoutId, so the view must have been inflated from that
     * same layout: the constructor gets nothing but the view and the component. For example,
     * AppSettings inflates R.layout.button_bar_single, which lands on the ButtonBarBinding2 case.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_main:
                return new MainLayoutBinding(bindingComponent, view);
            case R.layout.webvideolayout:
                return new WebVideoLayoutBinding(bindingComponent, view);
            case R.layout.ads_container:
                return new AdsContainerBinding(bindingComponent, view);
            case R.layout.partial_video_fragment:
                return new VideoFragmentBinding(bindingComponent, view);
            case R.layout.screen_buttons_fragment_base:
                return new ScreenButtonsBinding(bindingComponent, view);
            case R.layout.touch_control_fragment_base:
                return new TouchControlBinding(bindingComponent, view);
            case R.layout.partial_fragment_splash_screen:
                return new SplashScreenBinding(bindingComponent, view);
            case R.layout.player_controls:
                return new PlayerControlsBinding(bindingComponent, view);
            case R.layout.toolbar:
                return new ToolbarBinding(bindingComponent, view);
            // The plain and the _base touch control layouts are distinct ids with distinct binding
            // classes, as are button_bar and button_bar_single below. Mixing them up would give a
            // view a binding built for the other layout's views.
            case R.layout.touch_control_fragment:
                return new TouchControlBinding2(bindingComponent, view);
            case R.layout.item_progress:
                return new ItemProgressBinding(bindingComponent, view);
            case R.layout.info_row:
                return new InfoRowBinding(bindingComponent, view);
            case R.layout.dialog_buttons:
                return new DialogButtonsBinding(bindingComponent, view);
            case R.layout.player_settings_fragment:
                return new PlayerSettingsBinding(bindingComponent, view);
            case R.layout.list_panel:
                return new ListPanelBinding(bindingComponent, view);
            case R.layout.ad_banner:
                return new AdBannerBinding(bindingComponent, view);
            case R.layout.button_bar:
                return new ButtonBarBinding(bindingComponent, view);
            case R.layout.button_bar_single:
                return new ButtonBarBinding2(bindingComponent, view);
            case R.layout.container_layout:
                return new ContainerBinding(bindingComponent, view);
            case R.layout.simple_container:
                return new SimpleContainerBinding(bindingComponent, view);
            case R.layout.edit_form:
                return new EditFormBinding(bindingComponent, view);
            case R.layout.settings_panel:
                return new SettingsPanelBinding(bindingComponent, view);
            // Any layout without a case, for example first_start_dialog or keymap_fragment, which
            // the activities inflate plainly, yields null rather than an exception.
            default:
                return null;
        }
    }
}
