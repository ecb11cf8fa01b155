/*
 * Holds one ffmpeg run: the binary path, the argument string, a relay for standard-input messages,
 * the program table filled from its output, and a state listener. FfmpegCallable reads c and
 * arguments to start the process and subscribes to a for input. The nested builder collects
 * options, input, output and listener before a command is made.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * One ffmpeg run: the binary, its arguments, the messages for its standard input (a: "q" stops it),
 * the programs and tracks parsed from its output, and the listener told of its state.
 */
public final class FfmpegCommand {
    /**
     * Path of the ffmpeg binary; by default the one unpacked from the app's assets into its files
     * directory. Settable (system property stbemu.ffmpeg) to use an installed ffmpeg.
     */
    static String binaryPath(Context context) {
        // The property, when set, overrides the path inside the app's files directory.
        return System.getProperty("stbemu.ffmpeg", new File(context.getFilesDir(), "ffmpeg").getPath());
    }

    final EventRelay<Value> a = EventRelay.b();
    final Context b;
    final String c;
    final String arguments;
    /**
     * One table per run, filled as the output is parsed.
     */
    final ProgramTable programTable = new ProgramTable();
    Listener listener;

    FfmpegCommand(Context context, String binaryPath, String arguments) {
        this.b = context;
        this.c = binaryPath;
        this.arguments = arguments;
    }

    @Override
    public String toString() {
        // Used in FfmpegCallable's error message, so a failure names the exact command line.
        return c + " " + arguments;
    }

    /**
     * Told of the run's state: the output opened, or an error code (3 connection refused, 10
     * permission denied, 11 no such file).
     */
    public interface Listener {
        void markStarted();

        void markStopped();

        void markPaused();

        void setError(int error);

        default void onFileOpened() {
            // By default, opening the file counts as started.
            markStarted();
        }

        default void onError(int error) {
            setError(error);
        }
    }

    /**
     * Builds a command: options (c), input url (d), output file (e) and listener (f).
     */
    static final class FfmpegCommandBuilder {
        final Context a;
        final String b;
        final StringBuilder c = new StringBuilder();
        String d;
        String e;
        Listener f;

        FfmpegCommandBuilder(Context context) {
            this.a = context;
            // The binary path is resolved once, when the builder is created.
            this.b = binaryPath(context);
        }

        FfmpegCommandBuilder a(String option, String value) {
            // Options collect with a leading space. For example, a("-re", "1") then a("-t", "10")
            // gives " -re 1 -t 10".
            c.append(" ").append(option).append(" ").append(value);
            return this;
        }
    }
}
