/*
 * Runs once an archive is chosen in the file browser: it closes the browser, shows a blocking
 * progress dialog and unpacks the archive into the target folder on an IO thread. Each string the
 * task emits updates the dialog on the main thread, and the stream ends in InstallErrorCallback or
 * InstallSuccessCallback, both of which dismiss the dialog.
 */
package unnamed;

import android.app.ProgressDialog;

import com.telvovia.stbemu.R;

import java.io.File;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

final class InstallPortalCallback implements Consumer {
    private final ProfileSettingsFragment fragment;
    private final FileBrowserDialog portalEntry;
    private final File targetFile;

    @Override
    public final void accept(Object selectedFile) {
        ProfileSettingsFragment fragment = this.fragment;
        FileBrowserDialog portalEntry = this.portalEntry;
        File targetFile = this.targetFile;
        // The browser's dialog field may be null, so it is only dismissed when set.
        if (portalEntry.dialog != null) {
            portalEntry.dialog.dismiss();
        }

        ProgressDialog progressDialog = new ProgressDialog(fragment.getActivity());
        progressDialog.setTitle(R.string.installing_portal);
        progressDialog.setMessage(fragment.getActivity().getString(R.string.installing_portal));
        progressDialog.setIndeterminate(true);
        // Not cancelable, so the user cannot leave while files are written; in this code only the
        // two end callbacks close it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        Observable.create(new InstallPortalTask(targetFile, (File) selectedFile)).
            subscribeOn(IoScheduler.io()).
            observeOn(MainScheduler.mainThread()).
            subscribe(it -> ProfileSettingsFragment.updateUnpackProgress(progressDialog, (String) it),
                new InstallErrorCallback(fragment, progressDialog),
                new InstallSuccessCallback(fragment, progressDialog));
    }

    InstallPortalCallback(ProfileSettingsFragment fragment, FileBrowserDialog portalEntry, File targetFile) {
        this.fragment = fragment;
        this.portalEntry = portalEntry;
        this.targetFile = targetFile;
    }
}
