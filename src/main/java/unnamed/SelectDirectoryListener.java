/*
 * Handles the "Select directory" button by posting the browser's current directory to dirSelected.
 */
package unnamed;

import android.content.DialogInterface;

final class SelectDirectoryListener implements DialogInterface.OnClickListener {
   private final FileBrowserDialog browser;

   SelectDirectoryListener(FileBrowserDialog browser) {
      this.browser = browser;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      browser.currentDir.getPath();
      browser.dirSelected.post(browser.currentDir);
   }
}
