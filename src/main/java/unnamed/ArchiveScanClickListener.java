/*
 * On a preference click, opens a file browser given the tar archive extensions and subscribes
 * InstallPortalCallback to the dialog's selection stream before showing the dialog. The callback
 * gets the fragment, the dialog and the directory captured at construction, so the chosen archive
 * is handled against that directory.
 */
package unnamed;

import android.os.Environment;
import android.preference.Preference;

import java.io.File;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

final class ArchiveScanClickListener implements Preference.OnPreferenceClickListener {
    private final File directory;
    private final Preference preference;
    private final ProfileSettingsFragment settingsFragment;

    @Override // android.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        ProfileSettingsFragment fragment = this.settingsFragment;
        File directory = this.directory;
        Preference target = this.preference;
        // The browser starts from a folder under external storage, and the three extensions are
        // passed as its filter.
        File root = new File(Environment.getExternalStorageDirectory() + "//DIR//");
        // Lets the user pick an archive; the selection is handed to ArchiveSelectedCallback
        FileBrowserDialog dialog = new FileBrowserDialog(fragment.getActivity(), root, new String[]{".tar.gz", ".tar", ".tgz"});
        TaskQueue selections = dialog.fileSelected;
        InstallPortalCallback callback = new InstallPortalCallback(fragment, dialog, directory);
        // With these defaults, an error on the selection stream goes to RxJava's missing-error
        // handling and completion does nothing.
        Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
        Action onComplete = Functions.EMPTY_ACTION;
        selections.subscribe(callback, onError, onComplete);
        dialog.show();
        // The click result comes from the fragment's handling of the preference captured at
        // construction, not of the clicked argument.
        return fragment.handlePreferenceClick(target);
    }

    ArchiveScanClickListener(ProfileSettingsFragment profileSettingsFragment, File file, Preference preference) {
        this.settingsFragment = profileSettingsFragment;
        this.directory = file;
        this.preference = preference;
    }
}
