/*
 * Builds the aspect ratio submenu and applies the ratio the user picks. onPrepareSubMenu walks the
 * menu tree and makes each leaf checkable. It links each leaf, through an AspectRatioConsumer, to
 * the ratio mode mapped to its id, then checks the leaf for the ratio held in settings.
 * onRatioSelected sets the ratio on the player session, saves it through dataStore and re-marks
 * the tree from its root. ratioMenuIds is the only table joining mode codes to menu ids, so an
 * item with no entry there gets no consumer.
 */
package com.telvovia.stbemu.gui.menu;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import com.google.android.gms.common.annotation.KeepName;
import com.telvovia.stbemu.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.AspectRatioConsumer;
import android.support.v4.view.ActionProvider;
import unnamed.DataStore;
import unnamed.AppHolder;
import com.annimon.stream.Stream;
import unnamed.Player;
import unnamed.PlayerSettings;

@KeepName
public class AspectRatioActionProvider extends ActionProvider {
    // Aspect ratio mode -> id of the menu item that selects it
    private static Map<Integer, Integer> ratioMenuIds = new HashMap<>();
    static {
        ratioMenuIds.put(101, R.id.menu_default_ratio);
        ratioMenuIds.put(14, R.id.menu_original_hybrid);
        ratioMenuIds.put(105, R.id.menu_cinema_scope);
        ratioMenuIds.put(13, R.id.menu_16_9_ratio_hybrid);
        ratioMenuIds.put(102, R.id.menu_16_9_ratio);
        ratioMenuIds.put(103, R.id.menu_3_2_ratio);
        ratioMenuIds.put(106, R.id.menu_3_2_ratio_hybrid);
        ratioMenuIds.put(104, R.id.menu_dvd_ratio);
        ratioMenuIds.put(11, R.id.menu_original);
        ratioMenuIds.put(12, R.id.menu_4_3_ratio);
        ratioMenuIds.put(15, R.id.menu_16_9_ratio_anamorphic);
        ratioMenuIds.put(201, R.id.menu_square_pixels);
        ratioMenuIds.put(202, R.id.menu_pan_scan_4_3_prefer_left);
        ratioMenuIds.put(204, R.id.menu_pan_scan_4_3_prefer_center);
        ratioMenuIds.put(203, R.id.menu_pan_scan_4_3_prefer_right);
        ratioMenuIds.put(0, R.id.menu_fit_to_fullscreen);
        ratioMenuIds.put(303, R.id.menu_custom);
        ratioMenuIds.put(301, R.id.menu_custom_hd);
        ratioMenuIds.put(302, R.id.menu_custom_fhd);
    }

    /**
     * Holds the current ratio; read when the menu opens and written when a ratio is chosen.
     */
    public PlayerSettings settings;
    public Player playerManager;
    public DataStore dataStore;

    public AspectRatioActionProvider(Context context) {
        super(context);
        AppHolder.instance.inject(this);
    }

    @Override
    public View onCreateActionView() {
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        Object[] args = new Object[1];
        args[0] = subMenu;
        addMenuItems(subMenu, subMenu);
        int aspectRatio = settings.getAspectRatio();
        // An unmapped mode gives -1, which no R.id value equals, so every leaf ends up unchecked.
        Integer menuId = ratioMenuIds.get(aspectRatio);
        markChecked(subMenu, menuId == null ? -1 : menuId);
    }

    /**
     * Recurses into submenus while passing the top menu along unchanged, so a later selection can
     * re-mark the whole tree and not just the inner submenu.
     */
    private void addMenuItems(Menu rootMenu, Menu parentMenu) {
        int i = 0;
        while (true) {
            if (i >= parentMenu.size()) {
                break;
            }
            MenuItem item = parentMenu.getItem(i);
            if (item.hasSubMenu()) {
                addMenuItems(rootMenu, item.getSubMenu());
            } else {
                Object[] args = new Object[1];
                args[0] = item;
                item.setCheckable(true);
                int menuId = item.getItemId();

                // Reverse lookup by value: each mode whose menu id equals this item's id goes to
                // an AspectRatioConsumer together with the item and the root menu.
                Stream.of(ratioMenuIds)
                        .filter(entry -> entry.getValue() == menuId)
                        .map(Map.Entry::getKey)
                        .forEach(new AspectRatioConsumer(this, item, rootMenu));
            }
            i++;
        }
    }

    /**
     * The player session is changed first, then the setting is saved, then the checks are redrawn
     * from the root so that items in other submenus are cleared.
     */
    public final boolean onRatioSelected(Integer ratio, Menu rootMenu, MenuItem item) {
        Object[] args = new Object[2];
        args[0] = item;
        args[1] = ratio;
        playerManager.createDefault().setAspectRatio(ratio);
        settings.setAspectRatio(ratio);
        dataStore.update(settings);
        markChecked(rootMenu, item.getItemId());
        return true;
    }

    /**
     * Checks the leaf whose id is menuId and unchecks every other leaf; a submenu's parent item is
     * made checkable and checked according to what the recursive call returns. The return value
     * becomes true on a match and is replaced by the result of each later submenu.
     */
    private boolean markChecked(Menu parentMenu, int menuId) {
        boolean checkable = false;
        int i = 0;
        while (i < parentMenu.size()) {
            MenuItem item = parentMenu.getItem(i);
            if (item.hasSubMenu()) {
                checkable = markChecked(item.getSubMenu(), menuId);
                item.setCheckable(checkable);
                item.setChecked(checkable);
            } else if (item.getItemId() == menuId) {
                item.setChecked(true);
                checkable = true;
            } else {
                item.setChecked(false);
            }
            i++;
        }

        return checkable;
    }
}
