/*
 * Keeps a debug log file in the app cache directory, one timestamped line per message. The file's
 * first line holds its wall-clock start time. Once the file is more than an hour old or larger
 * than 40000 bytes, log sends its whole text as an INTERNAL_LOG event and deletes it. openIfNeeded
 * may start a new file. log only resumes an existing file on its first call in the process, so
 * after an upload nothing is written until openIfNeeded runs again. Any read or write failure
 * deletes the file and turns logging off.
 */
package unnamed;

import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Date;

public final class DebugLog {
    private static volatile boolean initialized = false;

    private static File logFile = null;
    private static volatile boolean enabled = false;
    private static volatile long startTimeMillis;

    private static synchronized void uploadAndDelete() {
        if (logFile != null) {
            try {
                FileInputStream in = new FileInputStream(logFile);
                byte[] data = IoUtils.readAll(in);
                in.close();
                // A failed read or send is ignored, and the file is deleted anyway.
                Tracker.getInstance().logEvent("---", Protos.AppEventType.INTERNAL_LOG, new String(data, "UTF-8"), "", false);
            } catch (Exception e) {}
            logFile.delete();
            enabled = false;
        }
    }

    public static synchronized void openIfNeeded() {
        if (!enabled) {
            // Passing false lets openLogFile create a fresh file when there is none to resume.
            openLogFile(false);
        }
    }

    public static synchronized void log(String msg) {
        // With true, this acts only on the first call in the process, and only to resume an
        // existing file.
        openLogFile(true);
        if (enabled) {
            try {
                long now = SystemClock.elapsedRealtime();
                appendLine(String.format("%s %d -- %s\n", new Date().toString(), now, msg));
                
                // Age is measured in wall-clock time from the stored start: 3600000 ms is one
                // hour.
                boolean needsUpload = (System.currentTimeMillis() - startTimeMillis) > (3600 * 1000L) ||
                        logFile.length() > 40000;
                if (needsUpload) {
                    uploadAndDelete();
                }
            } catch (Exception e) {
                logFile.delete();
                enabled = false;
            }
        }
    }

    private static void openLogFile(boolean reopenOnly) {
        // The initialized flag limits the resume-only path to one run. Calls with false always go
        // through.
        if (!reopenOnly || !initialized) {
            initialized = true;
            
            if (logFile == null) {
                logFile = new File(AppContext.getContext().getCacheDir(), "ab_debuglog");
            }
            if (logFile.exists()) {
                try {
                    // The first line of the log file holds its start time.
                    BufferedReader fr = new BufferedReader(
                            new InputStreamReader(new FileInputStream(logFile), Charset.forName("UTF-8")));
                    startTimeMillis = Long.parseLong(fr.readLine());
                    enabled = true;
                    // This nested log call reenters the held lock. Since initialized is already
                    // true, its openLogFile(true) does nothing.
                    log("Had to reopen (old) output file.");
                } catch (Exception e) {
                    // If the first line cannot be read or parsed, the file is discarded and
                    // enabled stays false.
                    logFile.delete();
                }
            }
            // A resumed file already has its header, so a new start time is written only when
            // nothing was resumed and creating is allowed.
            if (!enabled && !reopenOnly) {
                startTimeMillis = System.currentTimeMillis();
                try {
                    appendLine(Long.toString(startTimeMillis) + "\n");
                    enabled = true;
                } catch (IOException e) {
                    logFile.delete();
                    enabled = false;
                }
            }
        }
    }

    
    private static void appendLine(String line) throws IOException {
        // The file is opened in append mode and closed again for each line.
        FileOutputStream fo = new FileOutputStream(logFile, true);
        fo.write(line.getBytes("UTF-8"));
        fo.flush();
        fo.close();
    }
}
