/*
 * On click, starts AppSettings again and asks it to show only the mpv player settings screen.
 */
package unnamed;

import com.telvovia.stbemu.R;
import android.content.Intent;
import android.view.View;

import com.telvovia.stbemu.activities.AppSettings;
import com.telvovia.stbemu.prefs.fragments.PlayerSettingsFragment;

public final class OpenPlayerSettingsClickListener implements View.OnClickListener {
    private final PlayerSettingsFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // These keys are the extras Android's PreferenceActivity reads to open one fragment
        // directly, with the given title and short title and with the header list hidden.
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), AppSettings.class).putExtra(":android:show_fragment", MpvPlayerSettingsFragment.class.getName()).putExtra(":android:show_fragment_title", R.string.pref_player).putExtra(":android:show_fragment_short_title", R.string.pref_player).putExtra(":android:no_headers", true));
    }

    public OpenPlayerSettingsClickListener(PlayerSettingsFragment playerSettingsFragment) {
        this.fragment = playerSettingsFragment;
    }
}
