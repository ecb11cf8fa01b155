/*
 * Opens the keymap editor for a tapped row of the keymap list, but only when that row is a key
 * entry.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telvovia.stbemu.activities.KeymapActivity;
import com.telvovia.stbemu.activities.NewKeymapActivity;

public final class KeymapItemClickListener
        implements AdapterView.OnItemClickListener
{
    private final KeymapActivity.KeymapFragment owner;
    private final KeyMapAdapter adapter;

    public KeymapItemClickListener(KeymapActivity.KeymapFragment owner, KeyMapAdapter adapter)
    {
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        KeymapActivity.KeymapFragment fragment = owner;
        // The row is looked up in the adapter given at construction, not the one behind
        // adapterView, so both must show the same list for position to point at the right item.
        ListItem item = adapter.getItem(position);
        if ((item instanceof KeyMapAdapter.KeyItem))
        {
            Intent intent = new Intent(fragment.getContext(), NewKeymapActivity.class);
            // The editor gets the item's id under rc_key_id; rows of any other item type start no
            // activity.
            intent.putExtra("rc_key_id", item.getId());
            fragment.startActivity(intent);
        }
        else
        {
            new StringBuilder("Item is not an instance of KeymapListAdapter.KeymapKeyItem: ").append(item);
        }
    }
}
