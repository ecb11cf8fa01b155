/*
 * Click handler that shows or hides one row's details text and swaps the details button's label to
 * match.
 */
package unnamed;

import android.view.View;

import com.telvovia.stbemu.R;

final class DetailsToggleListener implements View.OnClickListener
{
    /**
     * bindView builds a new listener on every bind, so this holder belongs to the row currently
     * shown.
     */
    private final UpdateListAdapter adapter;
    private final UpdateListAdapter.ViewHolder holder;

    @Override
    public final void onClick(View v)
    {
        final UpdateListAdapter adapter = this.adapter;
        final UpdateListAdapter.ViewHolder holder = this.holder;
        // Only GONE counts as hidden; any other visibility collapses to GONE.
        if (holder.detailsView.getVisibility() == View.GONE) {
            holder.detailsButton.setText(adapter.context.getString(R.string.hide));
            holder.detailsView.setVisibility(View.VISIBLE);
        } else {
            holder.detailsButton.setText(adapter.context.getString(R.string.details));
            holder.detailsView.setVisibility(View.GONE);
        }
        holder.detailsButton.requestFocus();
    }

    DetailsToggleListener(UpdateListAdapter adapter, UpdateListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
