/*
 * Click handler that hands its row's DbUpdate to UpdateListAdapter.toggleIgnored.
 */
package unnamed;

import android.view.View;

final class IgnoreClickListener implements View.OnClickListener
{
    private final UpdateListAdapter adapter;
    private final DbUpdate update;

    @Override
    public final void onClick(View v) {
        adapter.toggleIgnored(update);
    }

    IgnoreClickListener(UpdateListAdapter adapter, DbUpdate update) {
        this.adapter = adapter;
        this.update = update;
    }
}
