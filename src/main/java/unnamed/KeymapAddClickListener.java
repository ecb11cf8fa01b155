/*
 * Click handler on the keymap list fragment that opens NewKeymapActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.telvovia.stbemu.activities.KeymapActivity;
import com.telvovia.stbemu.activities.NewKeymapActivity;

public final class KeymapAddClickListener
        implements View.OnClickListener
{
    private final KeymapActivity.KeymapFragment owner;

    public KeymapAddClickListener(KeymapActivity.KeymapFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        KeymapActivity.KeymapFragment owner = this.owner;
        // Unlike the row click handler, this intent carries no rc_key_id extra, so the editor is
        // started without any key id.
        Intent intent = new Intent(owner.getContext(), NewKeymapActivity.class);
        owner.startActivity(intent);
    }
}
