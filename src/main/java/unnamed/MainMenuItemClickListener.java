/*
 * Handles toolbar menu clicks for MainActivity. Most top and bottom items send a remote-control
 * button through the controller's button receiver to a WebViewWrapper, and others take a
 * screenshot or open settings, support or add-playlist. The constructor injects its dependencies,
 * builds a Cast route selector and makes the bottom, functions and more submenus visible. Every
 * click first restarts the controls overlay's hide countdown and gives the activity's drawer
 * toggle the first chance to handle it.
 */
package unnamed;

import com.telvovia.stbemu.R;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import com.telvovia.stbemu.activities.MainActivity;

@SuppressWarnings("OverlyCoupledClass")
public final class MainMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    private final MainActivity activity;
    protected AppComponent3 prefs;
    protected NavigationRegistry helpPage;
    protected PlayerSettings config;
    protected RemoteRepository deviceInfo;
    protected TabManagerExt controller;

    public Menu menu;

    public RouteSelector castOptions;


    public MainMenuItemClickListener(MainActivity activity, Menu menu) {
        // Injection runs first because the constructor's last step reads config.
        AppHolder.instance.inject(this);

        this.activity = activity;
        this.menu = menu;

        RouteSelector.Builder castOptionsBuilder = new RouteSelector.Builder();
        // Placeholder Cast receiver application ID
        String mCastAppId = "00000000";
        // The ID is upper-cased before both the hex check and the category string, so lower-case
        // hex digits are accepted. Anything else throws IllegalArgumentException and the listener
        // is not built.
        String upperCaseAppId = mCastAppId.toUpperCase();
        if (!upperCaseAppId.matches("[A-F0-9]+")) {
            throw new IllegalArgumentException("Invalid application ID: " + mCastAppId);
        }
        castOptions = castOptionsBuilder.addControlCategory(
                "com.google.android.gms.cast.CATEGORY_CAST" + "/" + upperCaseAppId
        ).build();

        // The menu must contain these ids with submenus; if one is missing, findItem returns null
        // and the constructor throws.
        MenuItem bottomMenu = menu.findItem(R.id.menu_bottom_ptuv).getSubMenu().getItem();
        bottomMenu.setVisible(true);

        bottomMenu = menu.findItem(R.id.menu_bottom_ok).getSubMenu().getItem();
        bottomMenu.setVisible(true);

        SubMenu functionsMenu = menu.findItem(R.id.menu_functions).getSubMenu();
        functionsMenu.setIcon(R.drawable.ic_settings);
        functionsMenu.getItem().setVisible(true);

        SubMenu moreMenu = menu.findItem(R.id.menu_more).getSubMenu();
        moreMenu.setIcon(R.drawable.ic_more);
        moreMenu.getItem().setVisible(true);

        this.config.getPlaylistItemMode().intValue();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        new StringBuilder("onMenuItemClick: ").append(menuItem);

        // Any menu click restarts the hide countdown with the current timeoutMs, which keeps the
        // controls up while the menu is in use.
        ControlsOverlay.getInstance().showForTimeout();
        // A true result from the drawer toggle ends handling before any item below is checked.
        if (activity.drawerToggle.a(menuItem)) {
            return true;
        }
        switch (menuItem.getItemId()) {
            case R.id.item_top_menu:
                // Button items hand the button receiver a callback that sends a DeviceDescriptor
                // button code to a WebViewWrapper.
                this.controller.getButtonReceiver().a((WebViewWrapper tab) -> tab.sendButton(DeviceDescriptor.BTN_MENU));
                break;

            case R.id.item_top_apps:
                this.controller.getButtonReceiver().a((WebViewWrapper tab) -> tab.sendButton(DeviceDescriptor.BTN_APP));
                break;

            case R.id.action_screenshot:
                DeviceUtils.takeScreenshot();
                break;

            case R.id.action_video_window:
                this.controller.getButtonReceiver().a((WebViewWrapper tab) -> tab.sendButton(DeviceDescriptor.BTN_FRAME));
                break;

            case R.id.item_top_info:
                this.controller.getButtonReceiver().a((WebViewWrapper tab) -> tab.sendButton(DeviceDescriptor.BTN_INFO));
                break;

            case R.id.action_settings_overlay:
                break;

            case R.id.action_settings:
                DeviceUtils.openSettings(this.activity);
                break;

            case R.id.action_add_playlist:
                // Only emulation type 0 can add a playlist; other types do nothing but still
                // report the click as handled.
                switch (this.config.getEmulationType()) {
                    case 0:
                        this.controller.addPlaylist();
                        break;

                    default:
                        break;

                }
                break;

            case R.id.action_support:
                DeviceUtils.openSupport(this.activity);
                break;

            case R.id.item_top_ptuv:
                this.controller.getButtonReceiver().a((WebViewWrapper tab) -> tab.sendButton(DeviceDescriptor.BTN_SERVICE));
                break;

            case R.id.item_bottom_fullscreen:
                this.controller.getButtonReceiver().a((WebViewWrapper tab) -> tab.sendButton(DeviceDescriptor.BTN_EXIT));
                break;

            // Submenu parents and the settings overlay item report the click as handled without
            // acting. Unknown ids return false, so other handlers may take them.
            case R.id.sub_menu_top_menu:
            case R.id.sub_menu_bottom_fullscreen:
                break;
            default:
                return false;
        }
        return true;
    }
}
