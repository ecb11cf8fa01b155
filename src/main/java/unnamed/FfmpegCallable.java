/*
 * Runs the ffmpeg binary with its arguments and feeds every output line to FfmpegOutputParser.
 * Messages from the command's relay are written to the process's standard input while it runs. The
 * call blocks until the output ends and the process exits.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.disposables.Disposable;

/**
 * Runs an ffmpeg command to its end: every line it logs goes to the output parser, every message
 * sent to the command goes to its standard input. Returns the exit code; a failed run throws.
 */
final class FfmpegCallable implements Callable<Integer> {
    private final FfmpegCommand command;

    FfmpegCallable(FfmpegCommand command) {
        this.command = command;
    }

    @Override
    public Integer call() throws Exception {
        List<String> argv = new ArrayList<>();
        argv.add(command.c);
        // Arguments are split on whitespace only, so a quoted path with spaces becomes several
        // arguments. For example, "-i a b.ts" gives "-i", "a", "b.ts".
        argv.addAll(Arrays.asList(command.arguments.trim().split("\\s+")));
        // Standard error is merged into standard output, where ffmpeg logs, so a single reader
        // drains both and the process cannot block on a full error pipe.
        Process process = new ProcessBuilder(argv).redirectErrorStream(true).start();
        OutputStream stdin = process.getOutputStream();
        // Each message goes to stdin as UTF-8 and is flushed at once, so a "q" reaches ffmpeg
        // immediately. A write error is logged, not thrown.
        Disposable input = command.a.subscribe(message -> {
            stdin.write(message.toString().getBytes(StandardCharsets.UTF_8));
            stdin.flush();
        }, Logger::logException);
        try (BufferedReader output = new BufferedReader(
                new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = output.readLine()) != null) {
                FfmpegOutputParser.dispatchLine(command, line);
            }
            // Waited on only after the output reaches end of stream. A non-zero exit throws, with
            // the command line in the message.
            int exitCode = process.waitFor();
            if (exitCode != 0) {
                throw new IOException("ffmpeg exited with " + exitCode + ": " + command);
            }
            return exitCode;
        } finally {
            // Input is stopped before the process is destroyed, so no message is written to a
            // closed stream.
            input.dispose();
            process.destroy();
        }
    }
}
