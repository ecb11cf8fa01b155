/*
 * Error handler for the portal install stream: it logs the throwable, closes the progress dialog
 * and tells the user in an alert that the install failed.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.app.ProgressDialog;

import com.telvovia.stbemu.R;
import io.reactivex.functions.Consumer;

final class InstallErrorCallback implements Consumer {
    private final ProfileSettingsFragment fragment;
    private final ProgressDialog progressDialog;

    @Override
    public final void accept(Object error) {
        ProfileSettingsFragment fragment = this.fragment;
        ProgressDialog progressDialog = this.progressDialog;
        Logger.logException((Throwable) error);
        // Dismissed before the alert is built so the non-cancelable progress dialog does not stay
        // on screen; the alert's OK button has no listener and just closes it.
        progressDialog.dismiss();
        (new AlertDialog.Builder(fragment.getActivity())).
            setTitle(R.string.failed).
            setMessage(R.string.we_were_unable_to_install_portal).
            setPositiveButton(R.string.ok, null).
            create().
            show();
    }

    InstallErrorCallback(ProfileSettingsFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }
}
