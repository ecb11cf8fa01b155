/*
 * Handles a tap on a browser row: a directory opens in a freshly built dialog, and a file is
 * posted to fileSelected.
 */
package unnamed;

import android.content.DialogInterface;

import java.io.File;

final class ItemClickListener2 implements DialogInterface.OnClickListener {
  private final FileBrowserDialog browser;

  ItemClickListener2(FileBrowserDialog browser) {
    this.browser = browser;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // which is the row position in entries, the same array the dialog was built from.
    String name = browser.entries[which];
    File selected;
    if (name.equals("..")) {
      selected = browser.currentDir.getParentFile();
    } else {
      selected = new File(browser.currentDir, name);
    }

    // After loadDirectory clears the cached dialog, the old one is closed and show builds a new
    // dialog for the selected directory.
    if (selected.isDirectory()) {
      browser.loadDirectory(selected);
      dialog.cancel();
      dialog.dismiss();
      browser.show();
    } else {
      browser.fileSelected.post(selected);
    }
  }
}
