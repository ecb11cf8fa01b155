/*
 * Click listener that ties one row's view to its menu item and hands that item to the adapter's
 * selection dispatch.
 */
package unnamed;

import android.view.View;

final class MenuItemClickListener implements View.OnClickListener {
    private final SettingsMenuAdapter adapter;
    private final MenuItem2 item;

    MenuItemClickListener(SettingsMenuAdapter adapter, MenuItem2 item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.onMenuItemSelected(this.item);
    }
}
