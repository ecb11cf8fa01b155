/*
 * Confirm action for resetting device ids: clears the profile's seed, calls its onDetach, then
 * regenerates the ids with an empty seed, so updateDeviceIds picks the default or MAC-based mode.
 */
package unnamed;

import android.content.DialogInterface;

final class ResetDeviceIdListener implements DialogInterface.OnClickListener {
    private final ProfileSettingsFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ProfileSettingsFragment fragment = this.fragment;
        fragment.profile.device_id_seed = "";
        fragment.profile.onDetach();
        fragment.updateDeviceIds("");
    }

    ResetDeviceIdListener(ProfileSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
