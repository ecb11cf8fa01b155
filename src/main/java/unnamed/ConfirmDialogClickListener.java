/*
 * Builds a two-button alert from fragment strings and shows it; nothing is reset until the user
 * presses a button.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.preference.Preference;

/**
 * Shows a confirm dialog; only the positive button runs ResetDeviceIdListener against the
 * fragment.
 */
final class ConfirmDialogClickListener implements Preference.OnPreferenceClickListener {
    private final ProfileSettingsFragment fragment;

    @Override // android.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        ProfileSettingsFragment fragment = this.fragment;
        AlertDialog dialog = new AlertDialog.Builder(fragment.getActivity()).create();
        dialog.setTitle(fragment.getString(2131755599));
        dialog.setMessage(fragment.getString(2131755519));
        // -1 is DialogInterface.BUTTON_POSITIVE, the confirming button.
        dialog.setButton(-1, fragment.getString(2131755134), new ResetDeviceIdListener(fragment));
        // -2 is DialogInterface.BUTTON_NEGATIVE; the shared listener here only closes the dialog.
        dialog.setButton(-2, fragment.getString(2131755125), DismissDialogListener.DISMISS_LISTENER);
        dialog.show();
        // Returns true straight away, because the real work runs later in the button listeners.
        return true;
    }

    ConfirmDialogClickListener(ProfileSettingsFragment profileSettingsFragment) {
        this.fragment = profileSettingsFragment;
    }
}
