/*
 * Handles a view click by asking the hosting AppSettings activity to show its profile list.
 */
package unnamed;

import android.view.View;

import com.telvovia.stbemu.activities.AppSettings;
import com.telvovia.stbemu.prefs.fragments.ProfilesFragment;

public final class AppSettingsClickListener implements View.OnClickListener {
    private final ProfilesFragment fragment;

    /**
     * The fragment must be attached to an AppSettings activity: any other host makes the cast
     * fail, and a detached fragment yields a null activity.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((AppSettings) this.fragment.getActivity()).showProfiles();
    }

    public AppSettingsClickListener(ProfilesFragment profilesFragment) {
        this.fragment = profilesFragment;
    }
}
