package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Runs shell commands and starts activities with the held context.
 */
public final class CommandIntentLauncher implements IntentHandler {
    private Context context;
    private final StreamReader textReader;

    public CommandIntentLauncher(Context context, StreamReader textReader) {
        this.context = context;
        this.textReader = textReader;
    }

    @Override
    public final boolean runCommand(String cmd) {
        return this.execShell(cmd);
    }

    private boolean execShell(String cmd) {
        boolean ret;

        try {
            Object[] logArgs = new Object[]{cmd};
            // Through the shell, which reads the quoted arguments the callers build.
            Process process = new ProcessBuilder("sh", "-c", cmd).redirectErrorStream(true).start();
            // Output and error text share one pipe, read to the end before waiting so the child never stalls.
            Object output = this.textReader.readStream(process.getInputStream());
            // Blocks until the process exits; calling this on the main thread freezes the UI.
            process.waitFor();
            int exitValue = process.exitValue();
            if (exitValue == 0) {
                ret = true;
            } else {
                logArgs = new Object[]{exitValue};
                // The combined output text is used only when the exit code is non-zero.
                logArgs = new Object[]{output};
                ret = false;
            }
        } catch (Exception e) {
            Logger.logException(e);
            ret = false;
        }

        Object[] resultArgs = new Object[]{ret};
        return ret;
    }

    @Override
    public final void startActivity(Intent intent) {
        this.context.startActivity(intent);
    }
}
