/*
 * Decides which entries the file browser lists. Unreadable entries are always rejected. In
 * directory mode only directories pass; otherwise directories pass, and so do files whose
 * lower-cased name ends with one of the browser's extensions.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

final class ExtensionFilter implements FilenameFilter {
   private final FileBrowserDialog browser;

   @Override
   public final boolean accept(File dir, String name) {
      File file = new File(dir, name);
      if (file.canRead()) {
         if (browser.dirMode) {
            return file.isDirectory();
         }
         if (file.isDirectory()) {
            return true;
         }
         // An empty extension list admits every readable file.
         if (browser.extensions.length == 0) {
            return true;
         }
         for (String end : browser.extensions) {
            // Only the name is lower-cased; each extension is compared exactly as given.
            if (name.toLowerCase().endsWith(end)) {
               return true;
            }
         }
      }

      return false;
   }

  ExtensionFilter(FileBrowserDialog browser) {
    this.browser = browser;
  }
}
