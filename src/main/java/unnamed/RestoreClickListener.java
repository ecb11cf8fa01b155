/*
 * Confirm button of the restore dialog: it keeps the chosen backup path and, when clicked, runs
 * the fragment's restoreBackup on that path.
 */
package unnamed;

import android.content.DialogInterface;

final class RestoreClickListener implements DialogInterface.OnClickListener {
    private final RestoreFragment fragment;
    private final String path;

    RestoreClickListener(RestoreFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.restoreBackup(this.path);
    }
}
