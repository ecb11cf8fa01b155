/*
 * A file picker dialog over the local file system. loadDirectory lists a directory through
 * ExtensionFilter, and show builds an AlertDialog from those entries. ItemClickListener2 either
 * moves into a directory or posts the chosen file to fileSelected. In dirMode a positive button
 * posts the current directory to dirSelected through SelectDirectoryListener. The built dialog is
 * cached and rebuilt only after loadDirectory clears it.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Environment;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;
import com.annimon.stream.Stream;
import com.annimon.stream.Collectors;

public final class FileBrowserDialog {
   public Dialog dialog;
   public TaskQueue<File> fileSelected;
   TaskQueue<File> dirSelected;
   File currentDir;
   private final Activity activity;
   private final String tag;
   boolean dirMode;
   String[] entries;
   String[] extensions;
   FilenameFilter filter;

   public FileBrowserDialog(Activity activity, File dir, String[] extensions) {
      tag = this.getClass().getName();
      fileSelected = TaskQueue.create();
      dirSelected = TaskQueue.create();
      // The filter is created before the caller's extensions are stored, but it reads this field
      // on every accept call, so it sees the final array.
      this.extensions = new String[0];
      dialog = null;
      filter = new ExtensionFilter(this);
      this.activity = activity;
      this.extensions = extensions;
      // A missing start directory falls back to external storage.
      if (!dir.exists()) {
         dir = Environment.getExternalStorageDirectory();
      }

      loadDirectory(dir);
   }

   public final void show() {
      if (dialog == null) {
         AlertDialog.Builder builder = new AlertDialog.Builder(activity);
         builder.setTitle(currentDir.getPath());
         if (dirMode) {
            builder.setPositiveButton("Select directory", new SelectDirectoryListener(this));
         }

         builder.setItems(entries, new ItemClickListener2(this));
         dialog = builder.show();
      }

      dialog.show();
   }

   final void loadDirectory(File dir) {
      currentDir = dir;
      // The next show builds the dialog of this directory.
      dialog = null;
      List list = new ArrayList<>();
      if (dir.exists()) {
         // A root directory has no parent, so it gets no ".." row.
         if (dir.getParentFile() != null) {
            list.add("..");
         }

         String[] names = dir.list(filter);
         // File.list returns null when dir is not a directory or an I/O error occurs; the list
         // then holds at most "..".
         if (names != null) {
            list.addAll(Stream.of(names).collect(Collectors.toList()));
         }
      }

      // ItemClickListener2 indexes this array by the clicked row, so its order must match the
      // array given to setItems.
      entries = (String[])list.toArray(new String[0]);
   }
}
