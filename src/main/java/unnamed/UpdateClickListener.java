/*
 * Click handler that passes its row's DbUpdate to UpdateListAdapter.installUpdate.
 */
package unnamed;

import android.view.View;

final class UpdateClickListener implements View.OnClickListener
{
    private final UpdateListAdapter adapter;
    private final DbUpdate update;

    @Override
    public final void onClick(View v) {
        adapter.installUpdate(update);
    }

    UpdateClickListener(UpdateListAdapter adapter, DbUpdate update) {
        this.adapter = adapter;
        this.update = update;
    }
}
