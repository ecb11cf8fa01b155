/*
 * Completion handler for the portal install stream: closes the progress dialog and shows an alert
 * that the portal was installed and that a restart may be needed.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.app.ProgressDialog;

import com.telvovia.stbemu.R;
import io.reactivex.functions.Action;

final class InstallSuccessCallback implements Action {
    private final ProfileSettingsFragment fragment;
    private final ProgressDialog progressDialog;

    @Override
    public final void run() {
        ProfileSettingsFragment fragment = this.fragment;
        // The progress dialog is closed first so the result alert is not left behind it; the
        // alert's OK just closes it.
        this.progressDialog.dismiss();
        (new AlertDialog.Builder(fragment.getActivity())).
            setTitle(R.string.succeeded).
            setMessage(R.string.the_portal_was_successfully_installed_you_may_need_to_restart_for_your_changes_to_appear).
            setPositiveButton(R.string.ok, null).
            create().
            show();
    }

    InstallSuccessCallback(ProfileSettingsFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }
}
